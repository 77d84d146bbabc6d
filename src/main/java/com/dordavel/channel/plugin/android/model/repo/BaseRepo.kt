package com.dordavel.channel.plugin.android.model.repo

/**
 * A response that puts what it carries into the stores once it is read.
 */
abstract class BaseRepo {
    /**
     * Does nothing by default, for repos with nothing to store.
     */
    open fun update() {}
}
