/*
 * Plain record the list adapter binds: icon resource, texts, pro flag and store flag.
 */
package kr.co.dortanix.adlib.data;

public class NewAppsEntity {
    public int idIcLauncher;
    public String title;
    public String content;
    public String pkgNm;
    public String appId;
    public boolean isPro = false;
    public boolean isOnstore = false;
}
