package app.bridge;

/**
 * 드로어 메뉴의 열기/닫기 제어 인터페이스.
 */
public interface DrawerMenu {

	/**
	 * 드로어를 닫는다
	 */
	void close();

	/**
	 * 드로어를 연다
	 */
	void open();
}
