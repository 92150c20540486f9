/*
 * Checks the many roles of PosDeviceAdapter, whose behaviour is chosen by its constructor
 * arguments: an int kind with a wrapped object, or a single object alone. Each test builds one
 * adapter per role, drives it through the methods that role answers to, and then inspects the
 * wrapped object or the adapter's public target field. Robolectric supplies the Application used
 * for views and pointer icons, and ExampleHost.logged reads the captured log for the migration
 * test. The tests share no state, except that the provider test adds global Security providers and
 * removes them afterwards.
 */
package app.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.PointerIcon;
import android.view.View;
import android.widget.EditText;

import builder.BuiltConfig;
import camera.LensFacingFilter;
import camera.MutableOptions;
import channel.JsonCodec;
import completion.TaskSource;
import concurrent.ListResult;
import coordination.LockBlock;
import datastore.ClosedState;
import datastore.Coordinator;
import datastore.FailedState;
import datastore.LoadedState;
import datastore.StoreState;
import datastore.UninitializedState;
import encoder.VideoEncoderSession;
import engine.MessageExecutor;
import errors.UnmatchedBranchException;
import flow.AtomicState;
import flow.Stream;
import futures.ResultCompleter;
import handlers.PlatformViewHandler;
import io.flutter.embedding.engine.renderer.l_2;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import migration.SchemaMigration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.BasicChannel;
import platform.KeyEventHandler;
import platform.MouseCursorPlugin;
import platform.ValueHolder;
import service.Request;
import service.ServiceClient;
import stubs.RequestService;
import surface.HostView;
import surface.RendererView;

@RunWith(RobolectricTestRunner.class)
public class AdapterRolesTest {
    /**
     * Robolectric application context, used by the tests that build views.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void completesFutures() {
        boolean[] ran = {false};
        // Kind 4 runs the wrapped Task on success; a null result shows the task does not read the
        // result.
        new PosDeviceAdapter(4, (tasks.Task) () -> ran[0] = true).onSuccess(null);
        assertTrue(ran[0]);

        List<Object> replies = new ArrayList<>();
        // Kind 21 turns each outcome into a reply: success sends a one-element list holding the
        // result, and failure sends the exception class name, its message and a stack trace, which
        // must therefore mention this test method.
        PosDeviceAdapter reply = new PosDeviceAdapter(21, (plugin.ReplyListener) replies::add);
        reply.onSuccess(null);
        reply.onFailure(new IllegalStateException("no camera"));
        assertEquals(java.util.Collections.singletonList(null), replies.get(0));
        List<?> error = (List<?>) replies.get(1);
        assertEquals(List.of("java.lang.IllegalStateException", "no camera"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).contains("completesFutures"));

        VideoEncoderSession session = new VideoEncoderSession();
        // Kind 9 marks the encoder session terminated when its future fails.
        new PosDeviceAdapter(9, session).onFailure(new IllegalStateException());
        assertTrue(session.terminated);
    }

    @Test
    public void sendsPlayServicesRequest() {
        ServiceClient client = new ServiceClient(new RequestService());
        TaskSource source = new TaskSource();
        // transactRequest sends the payload through the client's proxy, and the result callback
        // fills the task source; "pay" comes back as "handled pay".
        new PosDeviceAdapter(null, new Request("pay")).transactRequest(client, source);
        assertEquals("handled pay", source.result);

        TaskSource failed = new TaskSource();
        // An empty payload makes the service answer with a non-zero status, so the source gets an
        // error beginning "status 13" and no result.
        new PosDeviceAdapter(null, new Request("")).transactRequest(client, failed);
        assertNull(failed.result);
        assertTrue(failed.error.getMessage().startsWith("status 13"));
    }

    @Test
    public void picksTheFirstProviderThatWorks() throws Exception {
        Provider gms = new Provider("GmsCore_OpenSSL", 1.0, "test") { };
        Provider android = new Provider("AndroidOpenSSL", 1.0, "test") { };
        // addProvider appends to the end of the provider list, so gms comes before android; the
        // finally block removes both so the global list is left as it was.
        Security.addProvider(gms);
        Security.addProvider(android);
        try {
            // The factory refuses the GmsCore provider, so getInstance moves on and returns the
            // instance built with AndroidOpenSSL.
            PosDeviceAdapter policy = new PosDeviceAdapter(0, (crypto.InstanceFactory) (name, provider) -> {
                if (provider == gms) {
                    throw new GeneralSecurityException("refused by " + provider.getName());
                }
                return name + "@" + provider.getName();
            });
            assertEquals("TLS@AndroidOpenSSL", policy.getInstance("TLS"));

            PosDeviceAdapter none = new PosDeviceAdapter(0, (crypto.InstanceFactory) (name, provider) -> {
                throw new GeneralSecurityException("refused by " + provider.getName());
            });
            GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> none.getInstance("TLS"));
            // When every provider fails, the thrown exception's cause is the first provider's
            // failure, here the GmsCore_OpenSSL one.
            assertEquals("refused by GmsCore_OpenSSL", e.getCause().getMessage());
        } finally {
            Security.removeProvider(gms.getName());
            Security.removeProvider(android.getName());
        }
    }

    @Test
    public void copiesAndFreezesCameraOptions() {
        MutableOptions source = MutableOptions.create();
        source.insert("zoom", 2);
        source.insert("flash", true);
        // from copies the source options into the builder's mutable config, so zoom is readable
        // through it.
        PosDeviceAdapter builder = PosDeviceAdapter.from(source);
        assertEquals(2, builder.getMutableConfig().retrieveOption("zoom"));
        // buildConfig takes a snapshot: torch, inserted afterwards, is absent from the built
        // options, while flash, inserted before, remains.
        BuiltConfig built = builder.buildConfig();
        builder.getMutableConfig().insert("torch", true);
        assertEquals(true, built.options.retrieveOption("flash"));
        assertNull(built.options.retrieveOption("torch"));

        // Kind 3 collects lens-facing filters in insertion order (1, then 0); a negative lens is
        // rejected with IllegalArgumentException and is not added.
        PosDeviceAdapter lenses = new PosDeviceAdapter(3);
        lenses.addLensFacing(1);
        lenses.addLensFacing(0);
        assertEquals("The specified lens facing is invalid.",
            assertThrows(IllegalArgumentException.class, () -> lenses.addLensFacing(-1)).getMessage());
        assertEquals(List.of(1, 0), ((Set<?>) lenses.target).stream().map(f -> ((LensFacingFilter) f).lens).toList());
    }

    @Test
    public void buildsDartArguments() {
        // A true boolean becomes a bare flag, a zero vm-service-port is left out, enable-impeller
        // is written with its value whether true or false, and a string follows an equals sign.
        Intent intent = new Intent().putExtra("trace-startup", true).putExtra("vm-service-port", 0)
            .putExtra("enable-impeller", false).putExtra("dart-flags", "--x");
        assertEquals(Set.of("--trace-startup", "--enable-impeller=false", "--dart-flags=--x"),
            PosDeviceAdapter.buildDartArgs(intent).target);
        // A non-zero port such as 8181 adds --vm-service-port=8181.
        intent.putExtra("vm-service-port", 8181).putExtra("enable-impeller", true);
        assertEquals(Set.of("--trace-startup", "--vm-service-port=8181", "--enable-impeller=true", "--dart-flags=--x"),
            PosDeviceAdapter.buildDartArgs(intent).target);
    }

    @Test
    public void updatesDataStoreState() {
        // Kind 7 wraps the data-store state, which starts at the uninitialised singleton.
        PosDeviceAdapter store = new PosDeviceAdapter(7);
        assertSame(UninitializedState.INSTANCE, store.getState());
        FailedState failed = new FailedState(0, new Exception());
        // A failed state replaces the uninitialised one.
        store.updateState(failed);
        assertSame(failed, store.getState());
        LoadedState first = new LoadedState(1, "a");
        store.updateState(first);
        // A second loaded state with the same version 1 does not replace the first, so the "a"
        // instance stays.
        store.updateState(new LoadedState(1, "b"));
        assertSame(first, store.getState());
        ClosedState closed = new ClosedState(2, new Exception());
        store.updateState(closed);
        // Once the store is closed, later states are ignored, even a loaded state with the higher
        // version 3.
        store.updateState(new LoadedState(3, "c"));
        assertSame(closed, store.getState());

        // A state subclass the update logic does not recognise makes updateState throw
        // UnmatchedBranchException.
        store.target = new AtomicState(new StoreState(0) { });
        assertThrows(UnmatchedBranchException.class, () -> store.updateState(first));
    }

    @Test
    public void filesMigrationsByStartAndEnd() {
        // Kind 29 files migrations in a map keyed by start version, each entry a map keyed by end
        // version.
        PosDeviceAdapter migrations = new PosDeviceAdapter(29);
        SchemaMigration oneToTwo = new SchemaMigration(1, 2);
        SchemaMigration again = new SchemaMigration(1, 2);
        // 1→2 and 1→3 share start 1, so the inner map for 1 has keys 2 and 3; 2→3 goes under start
        // 2.
        migrations.addMigrations(oneToTwo, new SchemaMigration(1, 3), new SchemaMigration(2, 3));
        Map<?, ?> fromOne = (Map<?, ?>) ((Map<?, ?>) migrations.target).get(1);
        assertEquals(Set.of(2, 3), fromOne.keySet());
        assertTrue(!ExampleHost.logged("Overriding migration"));
        // A second 1→2 replaces the first in the same inner map and logs "Overriding migration"
        // with the replaced one.
        migrations.addMigrations(again);
        assertSame(again, fromOne.get(2));
        assertTrue(ExampleHost.logged("Overriding migration " + oneToTwo));
    }

    @Test
    public void movesTheDisplayListenerBetweenRenderers() {
        RendererView surface = new RendererView();
        surface.view = new View(app);
        surface.displayListener = new Object();
        surface.renderer = new l_2();
        // The listener is registered on the first renderer, as on an attached surface before a
        // swap.
        surface.renderer.a(surface.displayListener);
        l_2 old = surface.renderer;
        l_2 next = new l_2();
        PosDeviceAdapter target = new PosDeviceAdapter(0, surface);
        // replaceRenderer takes the display listener off the old renderer; it only reaches the new
        // one at onAttach.
        target.replaceRenderer(next);
        assertTrue(old.listeners.isEmpty());
        target.onAttach();
        assertEquals(Set.of(surface.displayListener), next.listeners);
        // hide makes the view fully transparent, removes the listener from the current renderer
        // and sets surface.renderer to null.
        target.hide();
        assertEquals(0f, surface.view.getAlpha(), 0);
        assertTrue(next.listeners.isEmpty());
        assertNull(surface.renderer);
    }

    @Test
    public void locksThroughTheCoordinator() {
        Stream updates = new Stream() { };
        // lock forwards to the wrapped Coordinator with the caller's block wrapped in a LockBlock;
        // this coordinator invokes it with "locked", and the block returns its first argument.
        PosDeviceAdapter coordinator = new PosDeviceAdapter(0, new Coordinator() {
            public Object lock(functions.Block2 block, coroutines.Callback callback) {
                assertTrue(block instanceof LockBlock);
                return block.invoke("locked", callback);
            }

            public Stream getUpdates() {
                return updates;
            }
        });
        assertEquals("locked", coordinator.lock((first, second) -> first, null));
        // getUpdates passes straight through, and get returns the wrapped coordinator held in
        // target.
        assertSame(updates, coordinator.getUpdates());
        assertSame(coordinator.target, coordinator.get());
    }

    @Test
    public void setsTheCompleterOnce() {
        ListResult result = new ListResult();
        PosDeviceAdapter future = new PosDeviceAdapter(0, result);
        ResultCompleter completer = new ResultCompleter() { };
        // attachCompleter sets the completer on the wrapped ListResult; a second call, with one
        // already set, throws IllegalArgumentException.
        future.attachCompleter(completer);
        assertSame(completer, result.completer);
        assertThrows(IllegalArgumentException.class, () -> future.attachCompleter(completer));
    }

    @Test
    public void registersChannelHandlers() {
        Map<String, Object> handlers = new HashMap<>();
        // The executor records each handler under its channel name, so the map shows what each
        // constructor registered.
        MessageExecutor executor = handlers::put;
        // The executor-only constructor registers a keyboard handler on flutter/keyboard that
        // points back at this adapter.
        PosDeviceAdapter keyboard = new PosDeviceAdapter(executor);
        assertSame(keyboard, ((KeyEventHandler) handlers.get("flutter/keyboard")).adapter);
        // Kind 18 builds a flutter/system channel with the JSON codec and keeps it in target.
        BasicChannel system = (BasicChannel) new PosDeviceAdapter(executor, 18).target;
        assertEquals("flutter/system", system.name);
        assertSame(JsonCodec.INSTANCE, system.codec);
        // Kind 0 with an executor registers the platform-views handler for this adapter.
        PosDeviceAdapter views = new PosDeviceAdapter(executor, 0);
        assertSame(views, ((PlatformViewHandler) handlers.get("flutter/platform_views")).adapter);
        EditText field = new EditText(app);
        // The EditText constructor wraps the field in a ValueHolder.
        assertSame(field, ((ValueHolder) new PosDeviceAdapter(field).target).value);
    }

    @Test
    public void setsTheMouseCursor() {
        HostView view = new HostView(app);
        PosDeviceAdapter cursor = new PosDeviceAdapter(0, new MouseCursorPlugin(view));
        // setCursor looks up the name and sets the matching system pointer icon on the host view:
        // "text" gives type 1008 and "resizeDownLeft" gives 1016.
        cursor.setCursor("text");
        assertEquals(PointerIcon.getSystemIcon(app, 1008), view.getPointerIcon());
        cursor.setCursor("resizeDownLeft");
        assertEquals(PointerIcon.getSystemIcon(app, 1016), view.getPointerIcon());
        // An unknown name falls back to type 1000 instead of throwing.
        cursor.setCursor("no such cursor");
        assertEquals(PointerIcon.getSystemIcon(app, 1000), view.getPointerIcon());
    }

    @Test
    public void decodesImages() throws Exception {
        PosDeviceAdapter decoder = new PosDeviceAdapter(0, null);
        // decodeImage reads PNG bytes from a ByteBuffer; the example logo decodes to 48 by 24
        // pixels.
        Bitmap image = decoder.decodeImage(ByteBuffer.wrap(Files.readAllBytes(Path.of("examples/logo.png"))), null);
        assertEquals(48, image.getWidth());
        assertEquals(24, image.getHeight());
    }

    @Test
    public void keysBackendsByClass() {
        Object usb = new Object() {};
        Object tcp = new Object() {};
        // The backend entries become a map keyed by each backend's class, so the two anonymous
        // classes give distinct keys, each mapping to its own object.
        PosDeviceAdapter backends = new PosDeviceAdapter(Set.of(new BackendEntry(usb), new BackendEntry(tcp)));
        assertSame(usb, ((Map<?, ?>) backends.target).get(usb.getClass()));
        assertSame(tcp, ((Map<?, ?>) backends.target).get(tcp.getClass()));
    }
}
