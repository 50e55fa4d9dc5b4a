package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

import java.util.List;

/**
 * Keeps a search cache of contacts; check needNewGenerateContact before relying on getContacts.
 */
public interface SearchContactManager {

    public List<SearchContact> getContacts();

    /**
     * 是否需要重新生成搜索缓存 true 需要重新生成,false不需要重新生成
     *
     * @return boolean
     */
    public boolean needNewGenerateContact();

    /**
     * 生成搜索缓存
     *
     * @param list List<SearchContact>
     */
    public void generateSearchContactList(List<SearchContact> list);

    /**
     * 搜索联系人，搜索源为缓存及全局数据 1.首字母 2.T9键盘 3.拼音 搜索结果进行MIX处理
     * 使用于联系人界面搜索或同时结合电话拨号界面T9键盘搜索
     *
     * @param keyWord String
     * @return List<SearchContact>
     */
    public List<SearchContact> search(String keyWord, long types);

    /**
     * 首字母搜索，搜索源为(ps:)缓存或缓存及全局数据，可同时结合电话拨号界面T9键盘搜索
     * 仅使用于联系人界面搜索
     *
     * @param keyWord String
     * @return List<SearchContact>
     */
    public List<SearchContact> firstLetterSearch(String keyWord);

    /**
     * T9键盘搜索,(ps:不能同联系人界面搜索的首字母，泛拼音及中文并存)，同时搜索源为(ps:)缓存或缓存及全局数据
     * 仅使用于电话拨号界面T9键盘搜索
     *
     * @param keyWord String
     * @return List<SearchContact>
     */
    public List<SearchContact> t9InputSearch(String keyWord);

    /**
     * 将联系人转换为搜索联系人
     *
     * @param contact Contact
     */
    public SearchContact transform(Contact contact);

    /**
     * Sorts the given list in place.
     */
    public void sort(final List<SearchContact> result);

    /**
     * Tells the manager whether recycled contacts are part of the result.
     */
    public void setContactRecycledResult(boolean isRecycled);

    /**
     * 融合号码搜索和联系人正常搜索
     * @param source 联系人搜索正常结果数据
     * @param target 归属地搜索结果数据
     * @return 融合后的搜索结果
     */
    List<SearchContact> transDianhuabangResult(List<SearchContact> source, List<String> target);

}
