/*
 * Declares the method SingletonC implements to inject the App instance.
 */
package com.mh.zjzapp;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
