/*
 * Runs as a coroutine body that downloads an update APK and returns the verified file. The
 * AppUpdate supplies the URL, expected size, hash and version. The UpdateInstaller supplies the
 * directory, the OkHttp client, hash decoding and the final APK check. The manifest is checked
 * first. The .part file is then streamed while it is hashed, and only after the size, the digest
 * and verifyApk pass is it renamed. Any failure after the file names are built deletes both files
 * and rethrows.
 */
package app.recipe;

import app.focus.TextConcat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK into a .part file, checks its size, its SHA-256 and
 * UpdateInstaller.verifyApk, and only then renames it to the final file, which it returns.
 */
public final class ApkDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUpdate request;
    public final UpdateInstaller storage;
    /**
     * Called once per written chunk with (bytes so far, sizeBytes) on the thread running the
     * download. It is called inside the read loop, so an exception it throws aborts the download
     * and removes the partial file.
     */
    public final Function2<Long, Long, Unit> progress;

    public ApkDownloader(AppUpdate request, UpdateInstaller storage, Function2<Long, Long, Unit> progress, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.storage = storage;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance for each coroutine start. The value argument is ignored because
        // the body needs only the captured fields.
        return new ApkDownloader(request, storage, progress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Starts the body at once with Unit as the resume value. The body has no suspension point,
        // so one call runs the whole blocking download.
        return ((ApkDownloader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows a failure passed in on resumption. On the first call the value is Unit, and
            // nothing is thrown.
            ResultKt.throwOnFailure(result);
            AppUpdate request = this.request;
            // Rebuilds the manifest with the fixed package id and passes it to parseUpdateManifest
            // before any file or network work. Its return value is not used.
            AuthUtils.parseUpdateManifest(new ReleaseManifestCandidate("ru.swipa.recipe", request.latestVersionCode, request.latestVersionName, request.minimumSupportedVersionCode, request.downloadUrl, request.sha256, request.sizeBytes, request.releaseNotes));
            File outputDir = (File) this.storage.dir;
            // Creates the directory when it is missing. If mkdirs returns false, the step fails
            // before anything is downloaded.
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                throw new IOException("Не удалось подготовить папку обновления");
            }
            storage.prepareDirectory();
            File updateDir = (File) this.storage.dir;
            // Both names come from latestVersionCode with the prefix "update-". The .part name is
            // written during download, and the other name exists only after every check passes.
            File partFile = new File(updateDir, TextConcat.appendIntSuffix(new StringBuilder("update-"), request.latestVersionCode, ".apk.part"));
            File finalFile = new File(updateDir, TextConcat.joinNumber(request.latestVersionCode, "update-", ".apk"));
            Request.Builder builder = new Request.Builder();
            builder.url(request.downloadUrl);
            builder.get();
            // The APK type is listed first with generic binary as a fallback. no-cache asks caches
            // along the way not to serve a stored copy.
            builder.header("Accept", "application/vnd.android.package-archive, application/octet-stream");
            builder.header("Cache-Control", "no-cache");
            Request httpRequest = builder.build();
            try {
                // execute blocks the calling thread until the response headers arrive.
                Response response = ((OkHttpClient) this.storage.httpClient).newCall(httpRequest).execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Не удалось скачать обновление (" + response.code() + ")");
                    }
                    // response.request() is the last request OkHttp made after following
                    // redirects, so a redirect to another address is caught here before any body
                    // is read.
                    if (!AuthUtils.isSameHostHttps(response.request().url())) {
                        throw new IOException("Сервер перенаправил загрузку на недоверенный адрес");
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw new IOException("Сервер вернул пустой APK");
                    }
                    long contentLength = body.contentLength();
                    // OkHttp reports -1 when the length is unknown, so the header check is skipped
                    // then and the running total in the loop enforces the size. Example: a header
                    // of 1000 against sizeBytes 1200 fails before any write.
                    if (contentLength >= 0 && contentLength != request.sizeBytes) {
                        throw new IOException("Размер обновления не совпадает с манифестом");
                    }
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    FileOutputStream output = new FileOutputStream(partFile);
                    long downloaded = 0;
                    int read;
                    try {
                        InputStream inputStream = body.source().inputStream();
                        try {
                            byte[] buffer = new byte[8192];
                            while (true) {
                                read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                downloaded += read;
                                // Checked before the write, so the file never holds more than the
                                // manifest size or 262,144,000 bytes (250 MiB). Example: with
                                // sizeBytes 5000, reads of 4096 and then 4096 reach 8192 and throw
                                // on the second read.
                                if (downloaded > request.sizeBytes || downloaded > 262_144_000) {
                                    throw new IOException("APK превышает заявленный размер");
                                }
                                output.write(buffer, 0, read);
                                digest.update(buffer, 0, read);
                                this.progress.invoke(downloaded, request.sizeBytes);
                            }
                        } catch (Throwable thr) {
                            // closeFinally closes the stream and attaches a close failure as
                            // suppressed. The original exception is then rethrown.
                            kotlin.io.CloseableKt.closeFinally(inputStream, thr);
                            throw thr;
                        }
                        inputStream.close();
                        // Forces the written bytes to disk before the checks and the rename, so
                        // the renamed file holds what was hashed.
                        output.getFD().sync();
                    } catch (Throwable thr) {
                        kotlin.io.CloseableKt.closeFinally(output, thr);
                        throw thr;
                    }
                    output.close();
                    // Catches a stream that ends early. Example: the server closes at 4000 of 5000
                    // bytes, which passes the loop but fails here.
                    if (downloaded != request.sizeBytes) {
                        throw new IOException("APK скачан не полностью");
                    }
                    // digest() finishes the hash of every written chunk, and the result is
                    // compared with the expected bytes that UpdateInstaller decodes from the
                    // manifest string.
                    byte[] expectedDigest = UpdateInstaller.decodeSha256(this.storage, request.sha256);
                    if (!MessageDigest.isEqual(digest.digest(), expectedDigest)) {
                        throw new IOException("Контрольная сумма APK не совпала");
                    }
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(response, th);
                    throw th;
                }
                // The response is closed before the APK check and the rename, which use only the
                // local file.
                response.close();
                UpdateInstaller.verifyApk(this.storage, partFile, request);
                // renameTo returns false instead of throwing. That case becomes an IOException, so
                // the catch below still deletes both files.
                if (partFile.renameTo(finalFile)) {
                    return finalFile;
                }
                throw new IOException("Не удалось сохранить проверенный APK");
            } catch (Throwable th) {
                // Both files are deleted so that a failed run leaves neither a partial file nor a
                // finished file for this version code.
                partFile.delete();
                finalFile.delete();
                throw th;
            }
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, including a checked IOException, because
            // invokeSuspend declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(x)". The method
        // never returns.
        throw (T) thrown;
    }
}
