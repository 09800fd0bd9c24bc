/*
 * Checks the community screen. After sign-in, the community tile shows the province's two
 * communities. Tapping the first one opens CommunityDetailFragment, whose expandable list has one
 * group per member. Expanding a member's group shows the role, community, date of birth and phone.
 */
package com.selvatra.cristo.module.house_community;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.DirectoryTest;
import com.selvatra.cristo.module.house_community.community.CommunityFragment;
import com.selvatra.cristo.module.house_community.community_detail.CommunityDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest extends DirectoryTest {
    @Test
    public void listsTheProvincesCommunitiesAndARowOpensItsCurrentMembers() {
        HomeActivity home = signIn("provincial", "Prov@2024");
        home.findViewById(R.id.idClickCommunity).performClick();
        ListView communities = shown(home, CommunityFragment.class,
                screen -> ((ListView) screen.findViewById(R.id.listView)).getAdapter() != null).findViewById(R.id.listView);
        assertEquals(2, communities.getAdapter().getCount());
        assertEquals("Holy Cross House", communities.getAdapter().getItem(0));
        assertEquals("Sacred Heart Community", communities.getAdapter().getItem(1));

        // Taps the first community, Holy Cross House. Its item id is passed as 0, the same as its
        // position.
        communities.performItemClick(communities.getChildAt(0), 0, 0);
        ExpandableListView members = shown(home, CommunityDetailFragment.class,
                screen -> ((ExpandableListView) screen.findViewById(R.id.expandableList)).getExpandableListAdapter() != null)
                .findViewById(R.id.expandableList);
        // Two groups, one per current member; their names are the group headers.
        assertEquals(2, members.getExpandableListAdapter().getGroupCount());
        assertEquals("Joseph Mary", text(members.getChildAt(0), R.id.memberName));
        assertEquals("Paul Xavier", text(members.getChildAt(1), R.id.memberName));
        // Expanding group 1 inserts its detail row after both headers, so the detail is child 2.
        members.expandGroup(1);
        idle();
        View paul = members.getChildAt(2);
        assertEquals("Superior", text(paul, R.id.idRoles));
        assertEquals("Holy Cross House", text(paul, R.id.idCommunity));
        // The date of birth shows as stored, in yyyy-MM-dd, not reformatted.
        assertEquals("1975-01-01", text(paul, R.id.idDOB));
        assertEquals("9840000013", text(paul, R.id.phone));
    }
}
