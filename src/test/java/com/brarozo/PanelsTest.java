/*
 * Robolectric tests open the gallery, panel-group, insurance, panel-detail, news and video screens
 * after Patient1.signIn has stored patient1's session and org rows. start builds a screen with
 * string extras given as key/value pairs, and row waits until a list holds the expected count and
 * the asked-for position has a laid-out view holder. Taps are checked through the intents recorded
 * by each activity's shadow. The gallery and news stories are then driven further by building the
 * next screen from that recorded intent.
 */
package com.brarozo;

import static com.brarozo.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.NewsAdapter;
import app.news.NewsItem;

import com.brarozo.Dynamic_Detail_Screen.Dynamic_Detail_Screen;
import com.brarozo.Insurance_screen.Insurance_List_screen;
import com.brarozo.Medical_Services.Medical_Services_Screen;
import com.brarozo.New_screen.News_Details_Screen;
import com.brarozo.New_screen.News_Screen;
import com.brarozo.Video_Gallery.Video_Gallery;
import com.daimajia.slider.library.SliderLayout;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Image gallery, organisation panels, insurance, panel content, news and the video gallery. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    /**
     * Kept from sign-in so a test can query the local tables directly.
     */
    private app.database.ClinicDatabase database;

    @Before
    public void setUp() {
        database = Patient1.signIn();
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(Patient1.app(), screen);
        // Extras are read in pairs while a value still follows its key, so a trailing key with no
        // value is skipped; ("CalledFor","Services","Title","Medical Services") gives two extras.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list's row at position, once the reply has filled it with count rows. */
    private static View row(Activity screen, int list, int count, int position) {
        RecyclerView recycler = screen.findViewById(list);
        // findViewHolderForAdapterPosition is non-null only once that position has been bound and
        // laid out, so the wait also covers layout, not just data.
        assertTrue(Backend.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == count
                && recycler.findViewHolderForAdapterPosition(position) != null));
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theGalleryIsStoredShownPerNameAndASlideOpensItsPages() {
        Image_Gallery_Screen screen = start(Image_Gallery_Screen.class);
        View card = row(screen, R.id.RecyclerView_Gallery, 2, 0);
        // Three images are stored, yet the list shows two cards, because images are grouped into
        // one card per gallery name.
        assertEquals("3", database.queryScalar("select count(*) from org_image_gallery"));
        assertEquals("Our Facilities", text(card, R.id.TextView_GalleryName));
        assertEquals("Feb 01, 2024", text(card, R.id.TextView_GalleryDate));
        // The slider is the first child of the card's slider container.
        SliderLayout slider = (SliderLayout) ((ViewGroup) card.findViewById(R.id.LinearLayout_SliderLay)).getChildAt(0);
        slider.getCurrentSlider().getView().performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("Our Facilities", open.getStringExtra("Name"));

        GalleryActivity pages = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        ViewPager pager = pages.findViewById(R.id.pager);
        // The "Our Facilities" intent opens a pager with two images, one per page.
        assertEquals(2, pager.getAdapter().getCount());
        LinearLayout thumbnails = pages.findViewById(R.id.thumbnails);
        // Tapping the second thumbnail moves the pager to index 1.
        thumbnails.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(0).findViewById(R.id.LinearLayout_Share).performClick();
        // The share click starts a chooser, and the real send intent is nested in its
        // EXTRA_INTENT.
        Intent share = shadowOf(pages).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the image caption followed by a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Reception\n"));
        pages.findViewById(R.id.btn_close).performClick();
        assertTrue(pages.isFinishing());
    }

    @Test
    public void aPanelGroupListsItsPanelsAndATapOpensTheContent() {
        // CalledFor picks the panel group: "Services" lists two panels here, while "FAQ" below
        // lists one.
        Medical_Services_Screen services = start(Medical_Services_Screen.class, "CalledFor", "Services", "Title", "Medical Services");
        View first = row(services, R.id.RecyclerView_Services, 2, 0);
        assertEquals("Cardiac Care", text(first, R.id.MyTextView_Regular_ServText));
        first.findViewById(R.id.LinearLayout_MainLay).performClick();
        Intent open = shadowOf(services).getNextStartedActivity();
        assertEquals(Dynamic_Detail_Screen.class.getName(), open.getComponent().getClassName());
        // The tapped panel's id goes to Dynamic_Detail_Screen as Panel_ID.
        assertEquals("41", open.getStringExtra("Panel_ID"));

        Medical_Services_Screen faq = start(Medical_Services_Screen.class, "CalledFor", "FAQ", "Title", "FAQ");
        assertEquals("Visiting Hours", text(row(faq, R.id.RecyclerView_Services, 1, 0), R.id.MyTextView_Regular_ServText));
    }

    @Test
    public void insurersAreATwoColumnLogoGridAndATapOpensTheirContent() {
        Insurance_List_screen insurance = start(Insurance_List_screen.class);
        row(insurance, R.id.RecyclerView_Insurance, 2, 1).findViewById(R.id.LinearLayout_MainLay).performClick();
        // The second insurer opens panel 47.
        assertEquals("47", shadowOf(insurance).getNextStartedActivity().getStringExtra("Panel_ID"));
        RecyclerView grid = insurance.findViewById(R.id.RecyclerView_Insurance);
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    /**
     * Opens a panel's detail screen and waits until its main layout holds count content blocks,
     * one child per block.
     */
    private static ViewGroup blocks(String panelId, int count) {
        Dynamic_Detail_Screen screen = start(Dynamic_Detail_Screen.class, "Panel_ID", panelId);
        ViewGroup blocks = screen.findViewById(R.id.LinearLayout_MainLay);
        assertTrue(Backend.await(() -> blocks.getChildCount() == count));
        return blocks;
    }

    @Test
    public void panelContentShowsTextImageVideoLinkAndDoctorBlocks() {
        ViewGroup cardiac = blocks("41", 3);
        assertEquals(View.VISIBLE, cardiac.getChildAt(0).findViewById(R.id.WebView_Details).getVisibility());
        // The text block's HTML is loaded into the WebView with loadDataWithBaseURL, so the shadow
        // records it there.
        assertTrue(shadowOf((android.webkit.WebView) cardiac.getChildAt(0).findViewById(R.id.WebView_Details))
                .getLastLoadDataWithBaseURL().data.startsWith("<p>Our cardiac unit"));
        assertEquals(View.VISIBLE, cardiac.getChildAt(1).findViewById(R.id.ImageView_Image).getVisibility());
        assertEquals("Book a cardiologist", text(cardiac.getChildAt(2), R.id.MyTextView_Bold_Title));
        cardiac.getChildAt(2).findViewById(R.id.LinearLayout_Book_Appointment).performClick();
        // The block's context is the detail activity, so that activity's shadow recorded the
        // booking intent.
        Intent book = shadowOf((Activity) cardiac.getContext()).getNextStartedActivity();
        assertEquals(Find_Doc_Screen.class.getName(), book.getComponent().getClassName());
        // The doctor block passes its speciality as SpecialityID, "1" here.
        assertEquals("1", book.getStringExtra("SpecialityID"));

        ViewGroup wellness = blocks("43", 2);
        View player = wellness.getChildAt(1).findViewById(R.id.youtube_view);
        // The player's first child shows a text naming the video id; the test waits for it because
        // it is filled in later.
        assertTrue(Backend.await(() -> ((TextView) ((ViewGroup) player).getChildAt(0)).getText().toString()
                .equals("YouTube video: abcdefghijk")));

        ViewGroup survey = blocks("45", 1);
        // The link text carries surrounding whitespace, hence the trim.
        assertEquals("Click to view", text(survey.getChildAt(0), R.id.MyTextView_Regular_Link).trim());
    }

    @Test
    public void newsShowsHeadlinesWithTheirDateAndATapOpensTheStory() {
        News_Screen news = start(News_Screen.class);
        View first = row(news, R.id.RecyclerView_News, 2, 0);
        assertEquals("New cardiac wing opens", text(first, R.id.MyTextView_Bold_Heading));
        // News dates read month, day and year, then a 12-hour time with AM or PM.
        assertEquals("May 20, 2024 09:30 AM", text(first, R.id.MyTextView_Regular_Date));
        first.findViewById(R.id.LinearLayout_MainLay).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        News_Details_Screen story = Robolectric.buildActivity(News_Details_Screen.class, open).setup().get();
        assertEquals("New cardiac wing opens", text(story.getWindow().getDecorView(), R.id.MyTextView_Bold_Title));
        assertEquals("Our new cardiac wing is now open.", text(story.getWindow().getDecorView(), R.id.MyTextView_Regular_TextArea));
        // The title, painted in the bar's colour, reads only below the bar and above the body.
        TextView title = story.findViewById(R.id.MyTextView_Bold_Title);
        View bar = story.findViewById(R.id.LinearLayout_Topbar);
        int[] titleAt = new int[2], barAt = new int[2], bodyAt = new int[2];
        title.getLocationInWindow(titleAt);
        bar.getLocationInWindow(barAt);
        story.findViewById(R.id.MyTextView_Regular_TextArea).getLocationInWindow(bodyAt);
        assertTrue(titleAt[1] >= barAt[1] + bar.getHeight() && titleAt[1] + title.getHeight() <= bodyAt[1]);
        // Walks up from the title through every ancestor view, failing if any has a solid
        // background whose colour equals the title's text colour.
        for (View up = title; up.getParent() instanceof View; up = (View) up.getParent()) {
            assertTrue(!(up.getBackground() instanceof ColorDrawable)
                    || ((ColorDrawable) up.getBackground()).getColor() != title.getCurrentTextColor());
        }
        // A story of a quarter past noon, as the reply carries it, reads PM.
        NewsItem noon = new Gson().fromJson("{\"news_datetime\":\"2024-05-20 12:15:00\"}", NewsItem.class);
        ((RecyclerView) news.findViewById(R.id.RecyclerView_News)).setAdapter(new NewsAdapter(news, List.of(noon), null));
        assertEquals("May 20, 2024 12:15 PM", text(row(news, R.id.RecyclerView_News, 1, 0), R.id.MyTextView_Regular_Date));
    }

    @Test
    public void theVideoGalleryListsTheOrganisationsVideosAndPlaysATappedOne() {
        Video_Gallery videos = start(Video_Gallery.class);
        View first = row(videos, R.id.RecyclerView_Video, 2, 0);
        assertEquals("Welcome to Riverside", text(first, R.id.MyTextView_Bold_Text));
        first.findViewById(R.id.LinearLayout_MainLay).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(WebView_Screen.class.getName(), play.getComponent().getClassName());
        // Tapping a video opens WebView_Screen with the video's embed address as URL.
        assertEquals("https://www.youtube.com/embed/riverside01", play.getStringExtra("URL"));
    }
}
