/*
 * Builds an about-and-settings screen as one vertical RecyclerView whose rows are mixed objects: a
 * String is a section header, a SettingsItem is a tappable row, and a SeparatorItem is a divider
 * or a gap, all handed to SettingsAdapter at the end of onCreate. Sections follow in a fixed
 * order: this app, the sibling apps, legal, then acknowledgements. Subclasses supply the analytics
 * tracker, say whether the paid edition is running, and may add rows to the acknowledgements
 * section. Each row that opens a store listing tries the market: scheme first, falls back to the
 * web store URL, and shows a toast when neither can start. All nested listener classes except
 * NoOpClickListener send a tracker event through the activity's tracker field, log any failure,
 * and then perform their own action.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dravetec.nodebrowseruilib.ActionIconIds;
import com.dravetec.nodebrowseruilib.DrawableIds;
import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.StringResources;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.util.OtherAppIntents;

import java.util.ArrayList;
import java.util.List;

import util.log.AppLog;

/**
 * Subclasses implement the four abstract hooks. onCreate calls createTracker and isPro, while
 * refreshTheme and onSettingsReady are reached from the nested listener classes.
 */
abstract public class SettingsActivity extends AppCompatActivity {

    /**
     * Set in onCreate from createTracker. It is protected, so subclasses can reach it, and the
     * nested listener classes read it directly when clicked.
     */
    protected Tracker tracker;

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * Called once per onCreate, before any row is built. If it returns null, the nested listeners'
     * send calls throw inside their try blocks and the failure is only logged.
     */
    public abstract Tracker createTracker();

    /**
     * When true, the go-pro row and the separator after it are left out of the list.
     */
    public abstract boolean isPro();

    public abstract void refreshTheme();

    public abstract void onSettingsReady();

    /**
     * Default adds no rows. Each returned item is placed under the acknowledgements header, before
     * the library licenses, and gets a visible separator after it.
     */
    public ArrayList<SettingsItem> getExtraItems() {
        return new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(LayoutRes.activity_settings);

        // Created before any row exists, so the nested listener classes, which read tracker only
        // when clicked, find it already set.
        tracker = createTracker();

        toolbar = (Toolbar) findViewById(ViewIds.tool_bar);
        recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);

        // The toolbar must be installed as the action bar before getSupportActionBar() is called on the next line.
        setSupportActionBar(toolbar);
        // Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(ViewIds.collapsing_toolbar);
        try {
            // The title becomes the app name, a space, then version_template filled with
            // versionName. If the package lookup fails, the error is logged and the toolbar keeps
            // its default title.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            collapsingToolbarLayout.setTitle(getString(StringResources.app_name) + " " + getString(StringResources.version_template, version));
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.error(e, "Version fail");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A plain vertical list, one row under another.
        recyclerView.setLayoutManager(manager);

        // Rows are typed by runtime class, in the order added here: SettingsAdapter renders a
        // String as a header, a SettingsItem as a one- or two-line row, and a SeparatorItem as a
        // divider or a hidden gap.
        List<Object> items = new ArrayList<>();
        items.add(getString(StringResources.this_app));
        // The go-pro row and its trailing visible divider exist only in the non-pro edition.
        if (!isPro()) {
            items.add(new SettingsItem(getString(StringResources.go_pro), getString(StringResources.go_pro_blerb), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The target id is this app's package name with the suffix pro appended; for
                    // example, a package named a.b opens the listing for a.bpro.
                    intent.setData(Uri.parse("market://details?id=" + getPackageName() + "pro"));
                    // NEW_DOCUMENT together with MULTIPLE_TASK opens the store as a separate task
                    // instead of stacking it on top of this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName() + "pro"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any other failure of the first attempt skips the web retry and shows the
                        // toast directly.
                        Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                    }
                }
            }, ActionIconIds.ic_action_unlock));
            items.add(new SeparatorItem(true));
        }

        // The subtitle fills rate_us_blerb_template with the app name. The click opens this
        // package's own store listing, with the same market-then-web fallback as the go-pro row.
        items.add(new SettingsItem(getString(StringResources.rate_us), getString(StringResources.rate_us_blerb_template, getString(StringResources.app_name)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    try {
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                }
            }
        }, ActionIconIds.ic_action_grade));
        // A visible divider separates the rate row from the contact row.
        items.add(new SeparatorItem(true));
        // The subtitle is contact_email_addr_template filled with the app name, but the click
        // addresses stock_email_addr.
        items.add(new SettingsItem(getString(StringResources.contact_the_developer), getString(StringResources.contact_email_addr_template, getString(StringResources.app_name)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mailto,
                // and the subject comes from contact_subject_template.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(StringResources.stock_email_addr)));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(StringResources.contact_subject_template));
                // Without an app that handles mailto, a toast says so.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivity.this, "Could not launch an email app", Toast.LENGTH_SHORT).show();
                }
            }
        }, ActionIconIds.ic_communication_email));

        // List the other apps, skipping the one that is running
        String currAppName = getString(StringResources.app_name);
        // Holds a row for each sibling app whose display name differs from app_name, which leaves
        // out the running app. The check compares resource strings, not package names.
        List<SettingsItem> uninstalledApps = new ArrayList<>();
        if (!currAppName.equals(getString(StringResources.baconmasher))) {
            // Each sibling row opens a fixed package id with the market-then-web fallback and uses
            // that app's launcher drawable as its icon.
            uninstalledApps.add(new SettingsItem(getString(StringResources.baconmasher), getString(StringResources.baconmasher_desc), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.example.baconmasher2"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.baconmasher2"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                    }
                }
            }, DrawableIds.launcher_baconmasher));
        }

        if (!currAppName.equals(getString(StringResources.wikicat))) {
            uninstalledApps.add(new SettingsItem(getString(StringResources.wikicat), getString(StringResources.wikicat_desc), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.example.wikicat"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.wikicat"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                    }
                }
            }, DrawableIds.wikicat_launcher));
        }

        if (!currAppName.equals(getString(StringResources.filecat))) {
            uninstalledApps.add(new SettingsItem(getString(StringResources.filecat), getString(StringResources.filecat_desc), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.example.filecat"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.filecat"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                    }
                }
            }, DrawableIds.filecat_launcher));
        }

        if (!currAppName.equals(getString(StringResources.redchain))) {
            uninstalledApps.add(new SettingsItem(getString(StringResources.redchain), getString(StringResources.redchain_desc), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.example.redchain"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.redchain"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(SettingsActivity.this, "Could not launch the Play Store", Toast.LENGTH_SHORT).show();
                    }
                }
            }, DrawableIds.redchain_launcher));
        }

        // With no sibling apps, the whole section, header included, is skipped. Otherwise a hidden
        // gap and the apps header come first, and visible dividers go only between entries: three
        // apps give gap, header, app, divider, app, divider, app.
        if (uninstalledApps.size() > 0) {
            items.add(new SeparatorItem(false));
            items.add(getString(StringResources.apps));
            for (int i = 0; i < uninstalledApps.size(); i++) {
                if (i > 0) {
                    items.add(new SeparatorItem(true));
                }
                items.add(uninstalledApps.get(i));

            }
        }

        // A hidden gap, not a divider, separates each section from the one above it.
        items.add(new SeparatorItem(false));
        items.add(getString(StringResources.legal_heading));
        // The header and this row share the legal_heading text. The click opens legal_url in
        // whatever app handles ACTION_VIEW for it, and shows a toast if none does.
        items.add(new SettingsItem(getString(StringResources.legal_heading), getString(StringResources.legal_blurb), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(StringResources.legal_url)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivity.this, "Could not launch a browser", Toast.LENGTH_SHORT).show();
                }
            }
        }, ActionIconIds.ic_action_legal));

        // The acknowledgements header is followed by the subclass extras and then the library
        // license rows.
        items.add(new SeparatorItem(false));
        items.add(getString(StringResources.acknowledgements));

        // Items supplied by subclasses
        List<SettingsItem> extraItems = getExtraItems();
        // Each extra gets its own visible divider, so the last extra is still divided from the
        // rxjava row below it.
        for (SettingsItem item : extraItems) {
            items.add(item);
            items.add(new SeparatorItem(true));
        }

        // License dialogs render the resource text as HTML. The OK button has no listener and only
        // dismisses the dialog.
        items.add(new SettingsItem(getString(StringResources.rxjava), getString(StringResources.rxjava_license), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle(getString(StringResources.rxjava))
                        .setMessage(Html.fromHtml(getString(StringResources.rxjava_text)))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }));
        items.add(new SeparatorItem(true));

        items.add(new SettingsItem(getString(StringResources.timber), getString(StringResources.timber_license), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle(getString(StringResources.timber))
                        .setMessage(Html.fromHtml(getString(StringResources.timber_text)))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }));
        items.add(new SeparatorItem(true));

        items.add(new SettingsItem(getString(StringResources.javatuples), getString(StringResources.javatuples_license), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the license in a browser instead of a dialog; without one, a toast says so.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.javatuples.org/license.html"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivity.this, "Could not launch a browser", Toast.LENGTH_SHORT).show();
                }
            }
        }));
        items.add(new SeparatorItem(true));
        // Same dialog pattern as the rxjava and timber rows, using the retrofit texts.
        items.add(new SettingsItem(getString(StringResources.retrofit), getString(StringResources.retrofit_license), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle(getString(StringResources.retrofit))
                        .setMessage(Html.fromHtml(getString(StringResources.retrofit_text)))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }));
        items.add(new SeparatorItem(true));

        // The final row has no separator after it.
        items.add(new SettingsItem(getString(StringResources.okhttp), getString(StringResources.okhttp_license), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle(getString(StringResources.okhttp))
                        .setMessage(Html.fromHtml(getString(StringResources.okhttp_text)))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }));

        // The adapter keeps this list as built; nothing in this class changes the list after
        // onCreate.
        SettingsAdapter adapter = new SettingsAdapter(items);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here: it navigates to the parent declared for this
        // activity and consumes the event. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends an event with category Settings and action go_pro, then calls refreshTheme. Like the
     * other nested listeners, it reads the activity's tracker at click time; any failure there,
     * including a null tracker, is caught and logged, so the action still runs.
     */
    static class GoProClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        GoProClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Settings").setAction(activity.getString(StringResources.go_pro)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            activity.refreshTheme();
        }
    }

    /**
     * Sends an event with the acknowledgements text as category and the library name as action,
     * then opens timber_url with ACTION_VIEW.
     */
    static class TimberClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        TimberClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(StringResources.acknowledgements)).setAction(activity.getString(StringResources.timber)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activity.getString(StringResources.timber_url)));
            activity.startActivity(intent);
        }
    }

    /**
     * Same pattern as TimberClickListener: an acknowledgements event for javatuples, then
     * ACTION_VIEW on javatuples_url.
     */
    static class JavatuplesClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        JavatuplesClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(StringResources.acknowledgements)).setAction(activity.getString(StringResources.javatuples)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activity.getString(StringResources.javatuples_url)));
            activity.startActivity(intent);
        }
    }

    /**
     * Same pattern: an acknowledgements event for retrofit, then ACTION_VIEW on retrofit_url.
     */
    static class RetrofitClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        RetrofitClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(StringResources.acknowledgements)).setAction(activity.getString(StringResources.retrofit)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activity.getString(StringResources.retrofit_url)));
            activity.startActivity(intent);
        }
    }

    /**
     * Same pattern: an acknowledgements event for okhttp, then ACTION_VIEW on okhttp_url.
     */
    static class OkHttpClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        OkHttpClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(StringResources.acknowledgements)).setAction(activity.getString(StringResources.okhttp)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activity.getString(StringResources.okhttp_url)));
            activity.startActivity(intent);
        }
    }

    /**
     * Sends an event with category Settings and action rate_us, then calls the subclass hook
     * onSettingsReady.
     */
    static class RateUsClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        RateUsClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Settings").setAction(activity.getString(StringResources.rate_us)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            activity.onSettingsReady();
        }
    }

    /**
     * Sends a Settings event for contacting the developer, then builds an ACTION_SEND intent of
     * any MIME type addressed to the contact template filled with the app name.
     */
    static class ContactClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        ContactClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Settings").setAction(activity.getString(StringResources.contact_the_developer)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            // Mail apps read the recipients of EXTRA_EMAIL as a String array.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.getString(StringResources.contact_email_addr_template, activity.getString(StringResources.app_name)) });
            // Starts the intent only if some activity resolves it; otherwise the click has no
            // visible effect.
            if (intent.resolveActivity(activity.getPackageManager()) != null)
                activity.startActivity(intent);
        }
    }

    /**
     * Sends a Settings event named after this sibling app, then starts the intent that
     * OtherAppIntents builds for it, passing false.
     */
    static class BaconMasherClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        BaconMasherClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Settings").setAction(activity.getString(StringResources.baconmasher)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            activity.startActivity(OtherAppIntents.getBaconMasherIntent(false));
        }
    }

    /**
     * Same pattern as BaconMasherClickListener, using the wikicat name and
     * OtherAppIntents.getWikiCatIntent.
     */
    static class WikiCatClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        WikiCatClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Settings").setAction(activity.getString(StringResources.wikicat)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            activity.startActivity(OtherAppIntents.getWikiCatIntent(false));
        }
    }

    /**
     * Same pattern, using the filecat name and OtherAppIntents.getFileCatIntent.
     */
    static class FileCatClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        FileCatClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Settings").setAction(activity.getString(StringResources.filecat)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            activity.startActivity(OtherAppIntents.getFileCatIntent(false));
        }
    }

    /**
     * Same pattern, using the redchain name and OtherAppIntents.getRedChainIntent.
     */
    static class RedChainClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        RedChainClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Settings").setAction(activity.getString(StringResources.redchain)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            activity.startActivity(OtherAppIntents.getRedChainIntent(false));
        }
    }

    /**
     * Clicking does nothing, and no tracker event is sent.
     */
    static class NoOpClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        NoOpClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
        }
    }

    /**
     * Sends an acknowledgements event for rxjava, then opens rxjava_url with ACTION_VIEW.
     */
    static class RxJavaClickListener implements View.OnClickListener {
        final SettingsActivity activity;

        RxJavaClickListener(SettingsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                activity.tracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(StringResources.acknowledgements)).setAction(activity.getString(StringResources.rxjava)).build());
            } catch (Exception exception) {
                AppLog.error(exception, "SettingsActivity Tracker fail");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activity.getString(StringResources.rxjava_url)));
            activity.startActivity(intent);
        }
    }
}
