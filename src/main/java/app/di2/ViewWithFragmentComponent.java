package app.di2;

import app.scopes.ViewScoped;

import dagger.hilt.DefineComponent;

/**
 * The Dagger Hilt ViewWithFragmentComponent component.
 */
@DefineComponent(parent = FragmentComponent.class)
@ViewScoped
public interface ViewWithFragmentComponent {

}
