package kr.co.belsanex.android.torsalor.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes Glide hand out GlideRequests (what GlideApp.with returns); the app's generated Glide module
 * (com.bumptech.glide.GeneratedAppGlideModuleImpl, for GlidModule) returns it from
 * getRequestManagerFactory().
 */
public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // All four arguments are passed through unchanged, so the request manager follows the same
        // lifecycle and tree node Glide gave.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
