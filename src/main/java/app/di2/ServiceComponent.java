package app.di2;

import app.components.SingletonComponent;
import app.scopes.ServiceScoped;

import dagger.hilt.DefineComponent;

/**
 * The Dagger Hilt ServiceComponent component.
 */
@DefineComponent(parent = SingletonComponent.class)
@ServiceScoped
public interface ServiceComponent {

}
