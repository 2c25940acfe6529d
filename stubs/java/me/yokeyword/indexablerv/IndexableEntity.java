// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): an entry that an IndexableLayout sorts by its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
