// Stand-in for GPUImage's GPUImageToneCurveFilter: there is no GPU here, so it renders nothing; it
// keeps the bytes of the curve file (.acv) that FilterFactory gives it.
package jp.co.cyberagent.android.gpuimage.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {

    private byte[] curveFile;

    public void setFromCurveFileInputStream(InputStream input) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int count;
            while ((count = input.read(buffer)) != -1)
                out.write(buffer, 0, count);
            input.close();
            curveFile = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
