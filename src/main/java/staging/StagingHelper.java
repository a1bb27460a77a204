/*
 * Builds a POST request to "me/staging_resources" for a resource given by URI. A file: URI that
 * has a path is opened read-only and sent as a file descriptor, and a content: URI is sent as the
 * URI itself. Any other scheme throws ApiException. In both accepted cases the resource goes into
 * a one-entry Bundle under the key "file".
 */
package staging;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import api.ApiException;
import api.ApiRequest;
import api.HttpMethod;
import api.Session;
import util.Equality;

public final class StagingHelper {
    public static final ApiRequest stageUri(
            Session session,
            Uri stagingUri,
            ApiRequest.Callback callback
    ) throws FileNotFoundException{
        ParcelFileDescriptor pfd = null;

        String filePath = stagingUri.getPath();

        // A file: URI without a path skips this branch, and since its scheme is not content it
        // ends in the ApiException below.
        if (filePath != null && Equality.areEqual("file", stagingUri.getScheme())) {
            // Local files are opened read-only and sent as a file descriptor.
            File file = new File(filePath);
            // This throws FileNotFoundException when the file cannot be opened, before any request
            // is built.
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

            ApiRequest.ParcelableResource stagingUriWithData = new ApiRequest.ParcelableResource<>(pfd);

            Bundle stagingParams = new Bundle(1);
            stagingParams.putParcelable("file", stagingUriWithData);

            return new ApiRequest(
                    session,
                    "me/staging_resources",
                    stagingParams,
                    HttpMethod.POST,
                    callback,
                    32
            );
        }

        if(!Equality.areEqual("content", stagingUri.getScheme())){
            throw new ApiException("The image Uri must be either a file:// or content:// Uri");
        }

        ApiRequest.ParcelableResource stagingUriWithData = new ApiRequest.ParcelableResource<>(stagingUri);

        Bundle stagingParams = new Bundle(1);
        stagingParams.putParcelable("file", stagingUriWithData);

        return new ApiRequest(
                session,
                "me/staging_resources",
                stagingParams,
                HttpMethod.POST,
                callback,
                32
        );
    }
}
