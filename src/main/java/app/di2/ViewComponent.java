package app.di2;

import app.scopes.ViewScoped;

import dagger.hilt.DefineComponent;

/**
 * The Dagger Hilt ViewComponent component.
 */
@DefineComponent(parent = ActivityComponent.class)
@ViewScoped
public interface ViewComponent {

}
