/*
 * Declares one Dagger members-injection method that fills the injectable fields of a MainActivity.
 */
package com.main.rogerthat;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
