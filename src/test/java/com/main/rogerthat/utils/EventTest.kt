package com.main.rogerthat.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Screens rely on an event's content being handed out once, so results don't repeat. */
class EventTest {

    @Test
    fun contentIsHandedOutOnceAndStaysPeekable() {
        val event = Event("result")
        assertEquals("result", event.contentIfNotHandled)
        assertNull(event.getContentIfNotHandled())
        assertEquals("result", event.peekContent())
    }
}
