/*
 * Declares one Dagger members-injection method that fills the injectable fields of an
 * ApplicationClass.
 */
package com.main.rogerthat;

public interface ApplicationClass_GeneratedInjector {
    void injectApplicationClass(ApplicationClass applicationClass);
}
