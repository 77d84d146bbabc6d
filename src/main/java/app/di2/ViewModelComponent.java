package app.di2;

import app.scopes.ViewModelScoped;

import dagger.hilt.DefineComponent;

/**
 * The Dagger Hilt ViewModelComponent component.
 */
@DefineComponent(parent = ActivityRetainedComponent.class)
@ViewModelScoped
public interface ViewModelComponent {

}
