package kr.co.belsanex.android.torsalor.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * <p/>
 * Description : glide 최상단 클래스
 * .
 */
@GlideModule
public final class GlidModule extends AppGlideModule {
}
