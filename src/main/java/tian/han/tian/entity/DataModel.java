/*
 * LitePal-backed record for one content entry, holding image, actors, shoubo, jishu, title,
 * miaoshu, content, type and subType. Each setter returns the same instance, so values can be
 * chained in one expression. Serializable lets the whole object be written into a Bundle or
 * Intent.
 */
package tian.han.tian.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    /**
     * Boxed Long, so it stays null until a value is set rather than defaulting to 0.
     */
    private Long id;
    private String img;

    /**
     * 演员
     */
    private String actors;

    private String shoubo;

    /**
     * 集数，总集数
     */
    private String jishu;
    private String title;
    private String miaoshu;
    private String content;

    private String type;

    private String subType;



    public String getShoubo() {
        return shoubo;
    }

    /**
     * Like every setter here, it returns this: new DataModel().setTitle(t).setContent(c) yields
     * one populated object.
     */
    public DataModel setShoubo(String shoubo) {
        this.shoubo = shoubo;
        return this;
    }

    public String getActors() {
        return actors;
    }

    public DataModel setActors(String actors) {
        this.actors = actors;
        return this;
    }

    public String getJishu() {
        return jishu;
    }

    public DataModel setJishu(String jishu) {
        this.jishu = jishu;
        return this;
    }

    public String getSubType() {
        return subType;
    }

    public DataModel setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    public String getType() {
        return type;
    }

    /**
     * type and subType are plain strings, and nothing here restricts their values.
     */
    public DataModel setType(String type) {
        this.type = type;
        return this;
    }

    public Long getId() {
        return id;
    }

    public DataModel setId(Long id) {
        this.id = id;
        return this;
    }

    public String getImg() {
        return img;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public DataModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }

    public String getContent() {
        return content;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }

}
