/*
 * Stand-in for Tencent's document reader view (com.tencent.smtt.sdk.TbsReaderView). The real one
 * downloads its rendering engine at run time, which can't be had here, so this one shows the file
 * plainly: its name, and for a txt file its text.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt", "epub");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /**
     * The type accepted by the last preOpen.
     */
    private String fileType;

    /**
     * The stand-in reports no actions, so the callback is not kept.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /**
     * True for the document types the reader opens; download is not used.
     */
    public boolean preOpen(String type, boolean download) {
        if (!TYPES.contains(type)) {
            return false;
        }
        fileType = type;
        return true;
    }

    /**
     * Shows the file at "filePath": its name, and the text of a txt file. The reader's working
     * folder "tempPath" is made as the real reader's is; the stand-in writes nothing in it.
     */
    public void openFile(Bundle bundle) {
        new File(bundle.getString("tempPath")).mkdirs();
        File file = new File(bundle.getString("filePath"));
        TextView textView = new TextView(getContext());
        textView.setText(file.getName());
        if ("txt".equals(fileType)) {
            try {
                textView.append("\n\n" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        removeAllViews();
        addView(scrollView);
    }

    public void onStop() {
        removeAllViews();
    }
}
