/*
 * Declares the getter and setter pairs, in Realm's realmGet$ and realmSet$ form, for a stored
 * filter record: id, name, URL, size and Base64 data, thumbnail URL and size, last update time,
 * order number and selection flag.
 */
package kr.co.belsanex.android;

public interface FilterInfoRealmInterface {

   public int realmGet$filterId();
   public String realmGet$filterName();
   public String realmGet$filterUrl();
   public String realmGet$filterSize();
   public String realmGet$filterBase64();
   public String realmGet$thumbUrl();
   public String realmGet$thumbSize();
   public String realmGet$lastUpdateTime();
   public int realmGet$orderNbr();
   /**
   * 사용자가 선택한 filter 여부
   */
   public boolean realmGet$isSelected();

   /**
    * Setters mirror the getters above one for one, in the same order and with the same types.
    */
   public void realmSet$filterId(int value);
   public void realmSet$filterName(String value);
   public void realmSet$filterUrl(String value);
   public void realmSet$filterSize(String value);
   public void realmSet$filterBase64(String value);
   public void realmSet$thumbUrl(String value);
   public void realmSet$thumbSize(String value);
   public void realmSet$lastUpdateTime(String value);
   public void realmSet$orderNbr(int value);
   public void realmSet$isSelected(boolean value);

}
