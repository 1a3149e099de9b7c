package com.lc.xdedu.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section entry for the adapter library, wrapping either a header row or one QuestionSeaItem.
 */
public class QuestionSeaSection extends SectionEntity<QuestionSeaItem> {
    public QuestionSeaItem QuestionSeaItem;

    /**
     * The header form sets no item, so the QuestionSeaItem field stays null for header rows.
     */
    public QuestionSeaSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public QuestionSeaSection(QuestionSeaItem item) {
        super(item);
        QuestionSeaItem = item;
    }
}
