/*
 * Builds a SearchContact index entry from a Contact. It copies the display name, the ids that are
 * present and the favourite flag. For a non-blank name it then has the shared PinyinManager add
 * pinyin and assigns a lowercase first-character bucket. Null input yields null.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class ContactToSearchContactTransformer implements Transformer<Contact, SearchContact> {
    /**
     * Fetched once per transformer instance from the CoreManagerFactory singleton.
     */
    private PinyinManager pinyinManager = CoreManagerFactory.getInstance().getPinyinManager();

    @Override
    public SearchContact transform(Contact source) {
        if (source != null) {
            return populate(source);
        }
        return null;
    }

    private SearchContact populate(Contact source) {
        SearchContact finder = new SearchContact();
        finder.setName(source.getDisplayName());
        if (source.getRawContactId() != null) {
            finder.setRawContactId(source.getRawContactId());
        }
        if (source.getContactId() != null) {
            finder.setContactId(source.getContactId());
        }
        finder.setFavorite(source.isFavorite());
        if (StringUtils.isNotBlank(finder.getName())) {
            // 生成拼音,并按首字符归类;既非中文也非小写字母的归入 "#".
            finder.setFirstName("" + finder.getName().charAt(0));
            finder = pinyinManager.generateContactPinyin(finder);
            // After generation the bucket is reset to the lowercased first character of the name.
            // For example, "Bob" gives "b", a Chinese first character is kept as is, and "3rd"
            // ends up as "#".
            finder.setFirstName(String.valueOf(finder.getName().toCharArray()[0]).toLowerCase());
            char c = finder.getFirstName().charAt(0);
            if (CharsUtils.isChinese(c) || (c <= 'z' && c >= 'a')) {
                // do nothing
            } else {
                finder.setFirstName("#");
                finder.setFirstPinyinCharacter("#");
            }

        }
        // Both match indices start at 0 for a freshly built entry.
        finder.setStartIndex(0);
        finder.setEndIndex(0);
        return finder;
    }
}
