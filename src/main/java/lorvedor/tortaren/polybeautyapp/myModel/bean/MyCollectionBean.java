/*
 * Models a favourites reply as a list of DataBean entries, each a flat set of eleven String fields
 * whose meaning depends on collection_type. Nothing is validated or converted here: ids, times and
 * counts stay text. The getters hand back the stored objects, so a caller that edits the returned
 * list edits this bean's list too.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of my favourites: one page of them under data.
 */
public class MyCollectionBean implements Serializable {
    /**
     * Stays null until setData is called; the getter does not substitute an empty list, so check
     * before iterating.
     */
    private List<MyCollectionBean.DataBean> data;

    public List<MyCollectionBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MyCollectionBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A list prints each DataBean through its own toString, as data=[DataBean{...},
        // DataBean{...}], or data=null when unset.
        return "MyCollectionBean{" +
                "data=" + data +
                '}';
    }

    /**
     * One favourite. collection_type: "1" article (article_id, article = its summary), "2"
     * experience post (gains_id, after_days), "3" project (probject_id), "4" goods (goods_id,
     * class_name).
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as text, so compare with "1".equals(collection_type) rather than as a number; that
         * form also returns false instead of throwing when the field is null.
         */
        private String collection_type;
        /**
         * The time is kept as text in whatever form it was set; parse it before sorting, since
         * string order matches time order only for fixed-width text ("9" sorts after "10").
         */
        private String create_time;
        private String title;
        private String pic;
        private String article_id;
        private String article;
        private String gains_id;
        /**
         * A String; Integer.parseInt on it throws NumberFormatException for null, empty or
         * non-digit text such as "abc".
         */
        private String after_days;
        private String probject_id;
        private String goods_id;
        private String class_name;

        public String getCollection_type() {
            return collection_type;
        }

        public void setCollection_type(String collection_type) {
            this.collection_type = collection_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public String getGains_id() {
            return gains_id;
        }

        public void setGains_id(String gains_id) {
            this.gains_id = gains_id;
        }

        public String getAfter_days() {
            return after_days;
        }

        public void setAfter_days(String after_days) {
            this.after_days = after_days;
        }

        public String getProbject_id() {
            return probject_id;
        }

        public void setProbject_id(String probject_id) {
            this.probject_id = probject_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        /**
         * Lists all eleven fields in declaration order, showing an unset one as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "collection_type='" + collection_type + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", title='" + title + '\'' +
                    ", pic='" + pic + '\'' +
                    ", article_id='" + article_id + '\'' +
                    ", article='" + article + '\'' +
                    ", gains_id='" + gains_id + '\'' +
                    ", after_days='" + after_days + '\'' +
                    ", probject_id='" + probject_id + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", class_name='" + class_name + '\'' +
                    '}';
        }
    }
}
