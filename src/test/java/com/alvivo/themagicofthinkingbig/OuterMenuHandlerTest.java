/*
 * Checks the menu activity end to end under Robolectric. It builds the real screen and reads the
 * chapters resource. It then checks three things against the adapter: the item count, the text of
 * the first row, and the chapter bound after the ad row.
 */
package com.alvivo.themagicofthinkingbig;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.themagicofthinkingbig.adapters.ACTADAPTER;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OuterMenuHandlerTest {
    @Test
    public void menuListsEveryChapterThroughTheAdapter() {
        OuterMenuHandler menu = Robolectric.buildActivity(OuterMenuHandler.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        String[] chapters = menu.getResources().getStringArray(R.array.chapters);

        ACTADAPTER adapter = (ACTADAPTER) list.getAdapter();
        // One more item than there are chapters, which leaves room for exactly one ad row among
        // them.
        assertEquals(chapters.length + 1, adapter.getItemCount());
        // This lookup works because setup() has already laid out the list, and position 0 is a
        // chapter row.
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chaps);
        assertEquals(chapters[0], first.getText().toString());

        // Position 13 is an ad row, so the fourteenth chapter follows it.
        RecyclerView.ViewHolder last = adapter.createViewHolder(list, adapter.getItemViewType(14));
        // The holder is built and bound by hand rather than looked up, so the check does not
        // depend on whether row 14 was laid out on screen.
        adapter.bindViewHolder(last, 14);
        assertEquals(chapters[13], ((TextView) last.itemView.findViewById(R.id.chaps)).getText().toString());
    }
}
