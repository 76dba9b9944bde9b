/*
 * Empty class with no members, fields or behavior.
 */
package com.mh.zjzapp;

@SuppressWarnings("ClassNameShadowing")
public final class App_ComponentTreeDeps {

}
