/*
 * Hook for a view to create or wire its child views.
 */
package com.galdador.foundation.ui;

public interface InitializationView {
    public void setupChildView();
}
