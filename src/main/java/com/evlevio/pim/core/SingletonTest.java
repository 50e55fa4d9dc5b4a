/*
 * Holds one eagerly created instance with a settable text; test() returns the class's toString, a
 * colon and that text, e.g. "class com.evlevio.pim.core.SingletonTest:null" before setText.
 */
package com.evlevio.pim.core;

public class SingletonTest {

    private static SingletonTest singletonTest = new SingletonTest();

    private String text;

    private SingletonTest() {
    }
    
    public static SingletonTest getInstance() {
        return singletonTest;
    }
    
    public String test() {
        return singletonTest.getClass().toString() +":" + text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
}
