/*
 * Realm library module whose schema holds only FilterInfo.
 */
package kr.co.belsanex.android.torsalor.model.repository;

import io.realm.annotations.RealmModule;

import kr.co.belsanex.android.torsalor.model.FilterInfo;

@RealmModule(library = true, classes = FilterInfo.class)
public final class FilterModule {
}
