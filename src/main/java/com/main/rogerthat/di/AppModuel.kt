/*
 * Declares an empty class whose unused-declaration warning is suppressed.
 */
package com.main.rogerthat.di

@Suppress("unused")
class AppModuel
