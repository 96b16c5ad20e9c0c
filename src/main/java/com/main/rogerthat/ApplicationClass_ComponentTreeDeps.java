/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.main.rogerthat;

class ApplicationClass_ComponentTreeDeps {
}
