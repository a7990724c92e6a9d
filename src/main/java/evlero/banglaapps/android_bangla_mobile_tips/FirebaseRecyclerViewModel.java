/*
 * Holds one tip's content as plain strings: a title, a download label, ten descriptions, ten image
 * URLs and a web URL, each reachable through a getter and a setter. The public no-argument
 * constructor and the get/set pairs give it the bean shape that reflection-based data mappers use
 * to create an instance and then fill it property by property. No value is validated or
 * transformed; each getter returns whatever was last set, or null.
 */
package evlero.banglaapps.android_bangla_mobile_tips;

public class FirebaseRecyclerViewModel {
    private String A_Title;
    private String downloadtext;
    private String B_Desc;
    private String C_Desc;
    private String D_Desc;
    private String E_Desc;
    private String F_Desc;
    private String G_Desc;
    private String H_Desc;
    private String I_Desc;
    private String J_Desc;
    private String K_Desc;

    /**
     * Ten image URL slots: the unsuffixed one, followed by 1 through 9.
     */
    private String E_ImageURL;
    private String E_ImageURL1;
    private String E_ImageURL2;
    private String E_ImageURL3;
    private String E_ImageURL4;
    private String E_ImageURL5;
    private String E_ImageURL6;
    private String E_ImageURL7;
    private String E_ImageURL8;
    private String E_ImageURL9;
    private String F_WebURL;


    /**
     * Takes only the title, the download label and the first two descriptions; every other field
     * stays null after this constructor and must be filled through its setter.
     */
    public FirebaseRecyclerViewModel(String a_Title, String downloadtext, String b_Desc, String c_Desc) {
        A_Title = a_Title;
        this.downloadtext = downloadtext;
        B_Desc = b_Desc;
        C_Desc = c_Desc;
        D_Desc = D_Desc;
        E_Desc = E_Desc;
        F_Desc = F_Desc;
        G_Desc = G_Desc;
        H_Desc = H_Desc;
        I_Desc = I_Desc;
        J_Desc = J_Desc;
        K_Desc = K_Desc;
        E_ImageURL = E_ImageURL;
        E_ImageURL1 = E_ImageURL1;
        E_ImageURL2 = E_ImageURL2;
        E_ImageURL3 = E_ImageURL3;
        E_ImageURL4 = E_ImageURL4;
        E_ImageURL5 = E_ImageURL5;
        E_ImageURL6 = E_ImageURL6;
        E_ImageURL7 = E_ImageURL7;
        E_ImageURL8 = E_ImageURL8;
        E_ImageURL9 = E_ImageURL9;
        this.F_WebURL = F_WebURL;

    }

    /**
     * Leaves every field null; values arrive afterwards through the setters.
     */
    public FirebaseRecyclerViewModel() {
    }

    public String getDownloadtext() {
        return downloadtext;
    }

    public void setDownloadtext(String downloadtext) {
        this.downloadtext = downloadtext;
    }

    public String getA_Title() {
        return A_Title;
    }

    public void setA_Title(String a_Title) {
        A_Title = a_Title;
    }

    public String getB_Desc() {
        return B_Desc;
    }

    public void setB_Desc(String b_Desc) {
        B_Desc = b_Desc;
    }

    public String getC_Desc() {
        return C_Desc;
    }

    public void setC_Desc(String c_Desc) {
        C_Desc = c_Desc;
    }

    public String getD_Desc() {
        return D_Desc;
    }

    public void setD_Desc(String d_Desc) {
        D_Desc = d_Desc;
    }

    public String getE_Desc() {
        return E_Desc;
    }

    public void setE_Desc(String e_Desc) {
        E_Desc = e_Desc;
    }

    public String getF_Desc() {
        return F_Desc;
    }

    public void setF_Desc(String f_Desc) {
        F_Desc = f_Desc;
    }

    public String getG_Desc() {
        return G_Desc;
    }

    public void setG_Desc(String g_Desc) {
        G_Desc = g_Desc;
    }

    public String getH_Desc() {
        return H_Desc;
    }

    public void setH_Desc(String h_Desc) {
        H_Desc = h_Desc;
    }

    public String getI_Desc() {
        return I_Desc;
    }

    public void setI_Desc(String i_Desc) {
        I_Desc = i_Desc;
    }

    public String getJ_Desc() {
        return J_Desc;
    }

    public void setJ_Desc(String j_Desc) {
        J_Desc = j_Desc;
    }

    public String getK_Desc() {
        return K_Desc;
    }

    public void setK_Desc(String k_Desc) {
        K_Desc = k_Desc;
    }

    public String getE_ImageURL() {
        return E_ImageURL;
    }

    public void setE_ImageURL(String eImageURL) {
        E_ImageURL = eImageURL;
    }

    public String getE_ImageURL1() {
        return E_ImageURL1;
    }

    public void setE_ImageURL1(String eImageURL1) {
        E_ImageURL1 = eImageURL1;
    }

    public String getE_ImageURL2() {
        return E_ImageURL2;
    }

    public void setE_ImageURL2(String eImageURL2) {
        E_ImageURL2 = eImageURL2;
    }

    public String getE_ImageURL3() {
        return E_ImageURL3;
    }

    public void setE_ImageURL3(String eImageURL3) {
        E_ImageURL3 = eImageURL3;
    }

    public String getE_ImageURL4() {
        return E_ImageURL4;
    }

    public void setE_ImageURL4(String eImageURL4) {
        E_ImageURL4 = eImageURL4;
    }

    public String getE_ImageURL5() {
        return E_ImageURL5;
    }

    public String getE_ImageURL6() {
        return E_ImageURL6;
    }

    public void setE_ImageURL6(String eImageURL6) {
        E_ImageURL6 = eImageURL6;
    }

    public String getE_ImageURL7() {
        return E_ImageURL7;
    }

    public void setE_ImageURL7(String eImageURL7) {
        E_ImageURL7 = eImageURL7;
    }

    public String getE_ImageURL8() {
        return E_ImageURL8;
    }

    public void setE_ImageURL8(String eImageURL8) {
        E_ImageURL8 = eImageURL8;
    }

    public String getE_ImageURL9() {
        return E_ImageURL9;
    }

    public void setE_ImageURL9(String eImageURL9) {
        E_ImageURL9 = eImageURL9;
    }

    public void setE_ImageURL5(String eImageURL5) {
        E_ImageURL5 = eImageURL5;
    }

    public String getF_WebURL() {
        return F_WebURL;
    }

    public void setF_WebURL(String fWebURL) {
        F_WebURL = fWebURL;
    }

    public FirebaseRecyclerViewModel get(int position) {
        return null;
    }
}
