package com.alvivo.themagicofthinkingbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        assertTrue(list.getAdapter() instanceof ACTADAPTER);
        assertEquals(chapters.length, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chaps);
        assertEquals(chapters[0], first.getText().toString());
    }
}
