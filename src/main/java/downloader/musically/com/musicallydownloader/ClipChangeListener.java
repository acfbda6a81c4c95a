package downloader.musically.com.musicallydownloader;

import android.content.ClipData;
import android.content.ClipboardManager;

import services.CopyService;

/**
 * Adds each newly copied text to the service's clip box; a text already there is not added again.
 */
public class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    private final CopyService copyService;
    private final ClipboardManager clipboard;

    public ClipChangeListener(CopyService copyService, ClipboardManager clipboard) {
        this.copyService = copyService;
        this.clipboard = clipboard;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text != null && !copyService.getClipBox().contains(text.toString())) {
            copyService.getClipBox().add(text.toString());
        }
    }
}
