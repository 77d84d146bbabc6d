package app.bridge;

import org.jetbrains.annotations.Nullable;

/**
 * Activity가 HeaderView 구현체를 제공하기 위한 인터페이스.
 */
public interface ToolbarHost {

    /**
     * 현재 액티비티의 HeaderView 구현체를 반환.
     *
     * @return HeaderView 객체 또는 null
     */
    @Nullable
    HeaderView getNavigator();
}
