package kr.co.belsanex.android;

import java.util.List;

import kr.co.belsanex.android.torsalor.model.TemplateInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Screen contract for template selection. setTemplates accepts any list of TemplateInfo subtypes,
 * and setPosition takes an index into that list.
 */
public interface TemplateView {
    void showProgress();
    void hideProgress();
    void showEmpty();

    void showTemplate(@NotNull TemplateInfo template);
    void clear();

    void showMessage(@NotNull String message);

    void setTemplates(@NotNull List<? extends TemplateInfo> templates);
    void refresh();

    void showError(@NotNull String message);

    void showTitle(@NotNull String s);

    void setPosition(int position);

    void onBack();

    void finish();

    void notifyChanged();
}
