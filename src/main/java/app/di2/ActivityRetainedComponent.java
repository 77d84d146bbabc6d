package app.di2;

import app.components.SingletonComponent;
import app.scopes.ActivityRetainedScoped;

import dagger.hilt.DefineComponent;

/**
 * The Dagger Hilt ActivityRetainedComponent component.
 */
@DefineComponent(parent = SingletonComponent.class)
@ActivityRetainedScoped
public interface ActivityRetainedComponent {

}
