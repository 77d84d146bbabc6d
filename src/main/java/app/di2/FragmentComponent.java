package app.di2;

import app.scopes.FragmentScoped;

import dagger.hilt.DefineComponent;

/**
 * The Dagger Hilt FragmentComponent component.
 */
@DefineComponent(parent = ActivityComponent.class)
@FragmentScoped
public interface FragmentComponent {

}
