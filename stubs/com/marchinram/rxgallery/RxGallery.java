// Stand-in for RxGallery (com.marchinram.rxgallery, not served): takes a photo with the camera app
// into a new media-store entry, through a headless fragment.
package com.marchinram.rxgallery;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Maybe;
import io.reactivex.subjects.MaybeSubject;

public class RxGallery {
    private static final String KEY_OUTPUT = "output";

    // Emits the entry's Uri when the camera answers with a photo; completes empty when cancelled.
    public static Maybe<Uri> photoCapture(FragmentActivity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        CaptureFragment fragment = new CaptureFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_OUTPUT, output);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
        return fragment.photo;
    }

    // Starts the camera once it is added and removes itself when the camera answers.
    public static class CaptureFragment extends Fragment {
        private static final int REQUEST_CAPTURE = 1;
        final MaybeSubject<Uri> photo = MaybeSubject.create();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, getArguments().<Uri>getParcelable(KEY_OUTPUT));
                startActivityForResult(intent, REQUEST_CAPTURE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri output = getArguments().getParcelable(KEY_OUTPUT);
            if (resultCode == Activity.RESULT_OK) {
                photo.onSuccess(output);
            } else {
                // No photo was taken: the empty entry goes.
                requireContext().getContentResolver().delete(output, null, null);
                photo.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
