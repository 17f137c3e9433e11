/*
 * Holds one microblog post for display: the publisher's name, avatar, time, text, picture and
 * source, plus a parallel set of tra_ fields describing the post that was forwarded. The accessors
 * only read or write their field with no checks, so every value may be null. The tra_ fields are
 * independent of is_transpond in this class, and nothing clears or requires them based on that
 * flag.
 */
package com.ixvelor.android.LeziyouNew.domain;

import cn.net.torsalix.android.api.domain.BaseBean;

public class Weibo extends BaseBean
{
    /**
     * The publish time stays a string; no parsing or format check happens here.
     */
    private String pub_Date;
    private String head_pic;
    private String pub_Name;
    private String content;
    private Integer is_transpond;//0:不转发,1:转发
    /**
     * tra_head_pic, tra_pub_name, tra_content and tra_source mirror head_pic, pub_Name, content
     * and source, but for the forwarded original.
     */
    private String tra_head_pic;
    private String tra_pub_name;
    private String tra_content;
    private String tra_source;
    private String weibo_pic;
    private String source;
    
    public String getPub_Date() {
        return pub_Date;
    }
    public void setPub_Date(String pub_Date) {
        this.pub_Date = pub_Date;
    }
    public String getHead_pic() {
        return head_pic;
    }
    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
    public String getPub_Name() {
        return pub_Name;
    }
    public void setPub_Name(String pub_Name) {
        this.pub_Name = pub_Name;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    /**
     * Returns the boxed flag; it is null when never set, and unboxing it for a comparison such as
     * == 1 against an int then throws NullPointerException.
     */
    public Integer getIs_transpond() {
        return is_transpond;
    }
    public void setIs_transpond(Integer is_transpond) {
        this.is_transpond = is_transpond;
    }
    public String getTra_head_pic() {
        return tra_head_pic;
    }
    public void setTra_head_pic(String tra_head_pic) {
        this.tra_head_pic = tra_head_pic;
    }
    public String getTra_pub_name() {
        return tra_pub_name;
    }
    public void setTra_pub_name(String tra_pub_name) {
        this.tra_pub_name = tra_pub_name;
    }
    public String getTra_content() {
        return tra_content;
    }
    public void setTra_content(String tra_content) {
        this.tra_content = tra_content;
    }
    public String getTra_source() {
        return tra_source;
    }
    public void setTra_source(String tra_source) {
        this.tra_source = tra_source;
    }
    public String getWeibo_pic() {
        return weibo_pic;
    }
    public void setWeibo_pic(String weibo_pic) {
        this.weibo_pic = weibo_pic;
    }
    public String getSource() {
        return source;
    }
    /**
     * @param source the source to set
     */
    public void setSource(String source)
    {
        this.source = source;
    }
}
