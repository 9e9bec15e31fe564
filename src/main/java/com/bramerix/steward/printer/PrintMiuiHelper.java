/*
 * Builds a one-page PDF of a receipt's text and hands it to the Android print framework as a print
 * job. ReceiptText turns the bean into newline-separated lines before the job starts. The
 * anonymous PrintDocumentAdapter reports a single page in onLayout. Then onWrite draws every line
 * onto a page sized to fit them and streams the PDF to the descriptor the framework supplies. The
 * lines array is captured once and reused whenever the framework asks for the document again.
 */
package com.bramerix.steward.printer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.util.T;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints a receipt through the system print service of MIUI devices, which drives their built-in
 * printer: one page with the receipt's lines.
 */
public class PrintMiuiHelper {

    public static void receiptReceipt(PrintManager printService, ReceiptBean bean) {
        // With no print service nothing is laid out; the user gets a toast and no job is created.
        if (printService == null) {
            T.show("没有打印服务");
            return;
        }
        // ReceiptText ends every line with a newline, and split drops the trailing empty string,
        // so lines.length equals the number of printed lines.
        String[] lines = ReceiptText.of(bean).split("\n");
        printService.print("小票 " + bean.getOrderNo(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder("receipt.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                                WriteResultCallback callback) {
                PdfDocument document = new PdfDocument();
                // The page is 226 points wide and grows 14 points per line on top of a 40-point
                // margin, so 20 lines make a 320-point page.
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(226, 40 + lines.length * 14, 1).create());
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                paint.setTextSize(10);
                for (int i = 0; i < lines.length; i++) {
                    // Baselines start 20 points down and step by 14, so the last of 20 lines sits
                    // at 286, leaving 34 points below it; each line starts 8 points from the left
                    // edge.
                    canvas.drawText(lines[i], 8, 20 + i * 14, paint);
                }
                document.finishPage(page);
                // Try-with-resources closes the stream before the finally block closes the
                // document, on success and on failure alike.
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    document.writeTo(out);
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                } finally {
                    document.close();
                }
            }
        }, null);
    }
}
