package app.di2;

import app.scopes.ActivityScoped;

import dagger.hilt.DefineComponent;

/**
 * The Dagger Hilt ActivityComponent component.
 */
@DefineComponent(parent = ActivityRetainedComponent.class)
@ActivityScoped
public interface ActivityComponent {

}
