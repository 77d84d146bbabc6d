package app.bridge;

import com.torsalor.mop.data.model.RnbLinkData;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface LinkInvoker {

	/**
	 * 링크 데이터를 이용해 기능을 실행한다.
	 *
	 * @param link  링크 데이터
	 * @param post  POST 데이터
	 * @param param 추가 파라미터
	 */
	public void invoke(@Nullable final RnbLinkData link, @Nullable final JSONObject post, @Nullable final String param);

	public static final class DefaultImpls {
		/**
		 * Bits 2 and 4 mark post and param as omitted, and each then becomes null. link is always
		 * passed through, and a non-null handler always throws.
		 */
		public static void invoke$default(LinkInvoker ourUriIsThisAbstract, RnbLinkData link, JSONObject post, String param, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
			} else {
				if ((mask & 2) != 0) {
					post = null;
				}

				if ((mask & 4) != 0) {
					param = null;
				}

				ourUriIsThisAbstract.invoke(link, post, param);
			}
		}
	}
}
