/*
 * Realm library module whose schema holds TemplateInfo and the TemplatePose class it links to.
 */
package kr.co.belsanex.android.torsalor.model.repository;

import io.realm.annotations.RealmModule;

import kr.co.belsanex.android.torsalor.model.TemplateInfo;
import kr.co.belsanex.android.torsalor.model.TemplatePose;

@RealmModule(library = true, classes = {TemplateInfo.class, TemplatePose.class})
public final class TemplateModule {
}
