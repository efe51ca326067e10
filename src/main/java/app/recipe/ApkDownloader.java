package app.recipe;

import app.focus.TextConcat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import update.UpdateStore;

/**
 * Downloads the update APK into a .part file, checks its size, its SHA-256 and
 * UpdateStore.verifyApk, and only then renames it to the final file, which it returns.
 */
public final class ApkDownloader extends r3.i implements y3.e_2 {
    public final AppUpdate request;
    public final UpdateStore storage;
    public final H3.p_2 progress;

    public ApkDownloader(AppUpdate request, UpdateStore storage, H3.p_2 progress, p3.c_2 continuation) {
        super(2, continuation);
        this.request = request;
        this.storage = storage;
        this.progress = progress;
    }

    @Override
    public final p3.c_2 create(Object value, p3.c_2 continuation) {
        // Each coroutine start gets a fresh instance carrying the same request, storage and
        // progress callback.
        return new ApkDownloader(request, storage, progress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApkDownloader) create((J3.B_2) scope, (p3.c_2) continuation)).invokeSuspend(l3.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            l3.a_2.f(result);
            AppUpdate request = this.request;
            // Runs before any directory or network work, so anything it throws aborts with nothing
            // written.
            AuthUtils.parseUpdateManifest(new ReleaseManifestCandidate("ru.swipa.recipe", request.latestVersionCode, request.latestVersionName, request.minimumSupportedVersionCode, request.downloadUrl, request.sha256, request.sizeBytes, request.releaseNotes));
            File outputDir = (File) this.storage.directory;
            // mkdirs can fail because of a race or permissions. The exists check keeps an existing
            // directory from being treated as a failure.
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                throw new IOException("Не удалось подготовить папку обновления");
            }
            storage.prepareDirectory();
            File updateDir = (File) this.storage.directory;
            File partFile = new File(updateDir, TextConcat.appendIntSuffix(new StringBuilder("update-"), request.latestVersionCode, ".apk.part"));
            File finalFile = new File(updateDir, TextConcat.joinNumber(request.latestVersionCode, "update-", ".apk"));
            I0.p_2 builder = new I0.p_2();
            builder.q(request.downloadUrl);
            builder.i();
            // Accepts only APK or generic binary content. no-cache keeps intermediate caches from
            // serving a stored copy without revalidating it.
            builder.n("Accept", "application/vnd.android.package-archive, application/octet-stream");
            builder.n("Cache-Control", "no-cache");
            a4.y_2 httpRequest = builder.g();
            try {
                a4.A_2 response = ((a4.w_2) this.storage.httpClient).b(httpRequest).e();
                try {
                    if (!response.b()) {
                        throw new IOException("Не удалось скачать обновление (" + response.e + ")");
                    }
                    if (!AuthUtils.isSameHostHttps(response.b.a.h)) {
                        throw new IOException("Сервер перенаправил загрузку на недоверенный адрес");
                    }
                    a4.C_2 body = response.h;
                    if (body == null) {
                        throw new IOException("Сервер вернул пустой APK");
                    }
                    long contentLength = body.b();
                    // A negative length means the server sent none. Only a known length is
                    // compared with the manifest.
                    if (contentLength >= 0 && contentLength != request.sizeBytes) {
                        throw new IOException("Размер обновления не совпадает с манифестом");
                    }
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    FileOutputStream output = new FileOutputStream(partFile);
                    long downloaded = 0;
                    int read;
                    try {
                        InputStream inputStream = body.f().x();
                        try {
                            byte[] buffer = new byte[8192];
                            while (true) {
                                read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                downloaded += read;
                                // Checked before writing, so a body that exceeds sizeBytes or the
                                // 262,144,000-byte (250 MiB) cap stops without writing that chunk.
                                if (downloaded > request.sizeBytes || downloaded > 262_144_000) {
                                    throw new IOException("APK превышает заявленный размер");
                                }
                                output.write(buffer, 0, read);
                                // The hash is built while streaming, so the file is never read
                                // back to compute it.
                                digest.update(buffer, 0, read);
                                // Called after every chunk, which can be up to 8192 bytes.
                                this.progress.invoke(downloaded, request.sizeBytes);
                            }
                        } catch (Throwable thr) {
                            UiUtils.closeWithSuppressed(inputStream, thr);
                            throw thr;
                        }
                        inputStream.close();
                        // Forces the bytes to disk before verification and rename, so the renamed
                        // file reflects what was hashed.
                        output.getFD().sync();
                    } catch (Throwable thr) {
                        UiUtils.closeWithSuppressed(output, thr);
                        throw thr;
                    }
                    output.close();
                    // Catches a body that ended early, including when no content length was given.
                    if (downloaded != request.sizeBytes) {
                        throw new IOException("APK скачан не полностью");
                    }
                    byte[] expectedDigest = UpdateStore.decodeSha256(this.storage, request.sha256);
                    // MessageDigest.isEqual compares the full arrays. A digest of a different
                    // length never matches.
                    if (!MessageDigest.isEqual(digest.digest(), expectedDigest)) {
                        throw new IOException("Контрольная сумма APK не совпала");
                    }
                } catch (Throwable th) {
                    UiUtils.closeWithSuppressed(response, th);
                    throw th;
                }
                response.close();
                UpdateStore.verifyApk(this.storage, partFile, request);
                // The final name appears only after every check passes. A failed rename throws,
                // and the part file is cleaned up.
                if (partFile.renameTo(finalFile)) {
                    return finalFile;
                }
                throw new IOException("Не удалось сохранить проверенный APK");
            } catch (Throwable th) {
                // On any failure both files are deleted, including a final file left from an
                // earlier run with the same version code.
                partFile.delete();
                finalFile.delete();
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the original throwable unwrapped, so callers see the real IOException type.
        throw (T) thrown;
    }
}
