/*
 * Stores event reports as JSON files in per-session directories and lists the stored report files.
 * saveEvent reads the per-session event limit from the settings, encodes the report with
 * ReportSerializer, writes it under a name built from the instance counter, and then deletes files
 * from the front of that session's sorted file list until the limit holds. listEventFiles merges
 * the priority and urgent report directories, which it sorts together, ahead of the separately
 * sorted general reports. readFile and writeFile are static UTF-8 text helpers.
 */
package app.events2;

import app.helpers2.EventReport;
import app.sorting.SortComparator;

import filters.BackgroundTracker;

import products.ProductCombiner;

import coil.request.StringFormatter;

import serialization.ReportSerializer;

import settings.SettingsController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileStore {
    public static final int MAX_ENTRIES = 15;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final ReportSerializer serializer = new ReportSerializer();
    public static final SortComparator byNameComparator = new SortComparator(24);
    public static final BackgroundTracker fileFilter = new BackgroundTracker(7);
    /**
     * Starts at 0 for each instance, so a new EventFileStore numbers its files from 0 again;
     * getAndIncrement gives every saveEvent call on this instance a distinct number.
     */
    public final AtomicInteger counter = new AtomicInteger(0);
    public final EventRouter cache;
    public final SettingsController quota;
    public final ProductCombiner store;

    public EventFileStore(EventRouter eventRouter, SettingsController settingsController, ProductCombiner productCombiner) {
        this.cache = eventRouter;
        this.quota = settingsController;
        this.store = productCombiner;
    }

    /**
     * The raw list is cast per element, so any element that is not a File throws
     * ClassCastException; the boolean result of each delete is ignored.
     */
    public static void deleteFiles(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read returns 0 or -1, then decodes all collected bytes at once as
     * UTF-8; the stream is closed by try-with-resources, even when read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF_8);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * FileOutputStream creates the file or truncates an existing one, and closing the writer
     * flushes the encoded text.
     */
    public static void writeFile(File file, String str) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            outputStreamWriter.write(str);
        }
    }

    /**
     * Priority and urgent files are sorted as one group, then general reports are sorted on their
     * own and appended, so every general report comes after every priority or urgent file.
     */
    public final ArrayList listEventFiles() {
        EventRouter eventRouter = this.cache;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(EventRouter.toList(((File) eventRouter.priorityReportsDir).listFiles()));
        arrayList.addAll(EventRouter.toList(((File) eventRouter.urgentReportsDir).listFiles()));
        SortComparator sortComparator = byNameComparator;
        Collections.sort(arrayList, sortComparator);
        List reports = EventRouter.toList(((File) eventRouter.reportsDir).listFiles());
        Collections.sort(reports, sortComparator);
        arrayList.addAll(reports);
        return arrayList;
    }

    /**
     * The TreeSet drops duplicate names and orders them naturally, and the descending view
     * reverses that order, so "a" and "b" come back as "b", "a".
     */
    public final NavigableSet listDirNames() {
        EventRouter eventRouter = this.cache;
        return new TreeSet(EventRouter.toList(((File) eventRouter.sessionsDir).list())).descendingSet();
    }

    /**
     * A failed write is swallowed, and the trimming below still runs for the session.
     */
    public final void saveEvent(EventReport report, String sessionId, boolean flagged) {
        int maxEvents = this.quota.getSettings().sessionLimits.maxEvents;
        this.serializer.getClass();
        String json = ReportSerializer.encoder.encode(report);
        EventRouter eventRouter = this.cache;
        try {
            // The name parts are "event", the counter padded by String.format to ten digits (42
            // becomes "0000000042"), and "_" when flagged or an empty string otherwise.
            String fileName = StringFormatter.concat("event", String.format(Locale.US, "%010d", this.counter.getAndIncrement()), flagged ? "_" : "");
            writeFile(eventRouter.getSessionFile(sessionId, fileName), json);
        } catch (IOException unused) {
        }
        BackgroundTracker backgroundTracker = new BackgroundTracker(8);
        eventRouter.getClass();
        File sessionDir = new File((File) eventRouter.sessionsDir, sessionId);
        // mkdirs makes sure the session directory exists before it is listed.
        sessionDir.mkdirs();
        List eventFiles = EventRouter.toList(sessionDir.listFiles(backgroundTracker));
        Collections.sort(eventFiles, new SortComparator(25));
        // Trim the session's event files down to the configured limit
        int size = eventFiles.size();
        // Deletes from the front of the sorted list while more than maxEvents files remain; with
        // 18 files and a limit of 15, the first 3 are deleted. A limit of 0 or less deletes all of
        // them, including the file just written.
        for (File eventFile : (List<File>) eventFiles) {
            if (size <= maxEvents) {
                break;
            } else {
                EventRouter.deleteFile(eventFile);
            }
            size--;
        }
    }
}
