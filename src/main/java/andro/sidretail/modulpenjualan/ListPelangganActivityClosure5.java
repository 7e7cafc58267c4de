/*
 * Deletes the customer whose row was long-pressed once the dialog's confirm button is clicked. The
 * customer code is taken from the outer activity's kode list at the context-menu position. It is
 * sent either as an HTTP GET when SetKoneksiActivity.konekvia is "local", or as a delete command
 * over a new KoneksiTcp connection. Both paths leave their outcome in respon. A result of "HAPUS
 * SELESAI" shows a toast and reruns the activity's onCreate, and any other result is shown in an
 * error dialog. When $change is set, construction and clicks go to the replacement.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.net.URLEncoder;

public class ListPelangganActivityClosure5
  implements DialogInterface.OnClickListener
{

    public ListPelangganActivityClosure5(ListPelangganActivity listpelangganactivity, AdapterView.AdapterContextMenuInfo adaptercontextmenuinfo)
    {
        IncrementalChange change = $change;
        // Both fields are set before $change is checked, so they hold the arguments on the local
        // path and on the replaced path.
        activity = listpelangganactivity;
        cmi = adaptercontextmenuinfo;
        if (change != null)
        {
            // The first array slot is null because the instance is not built yet. The replacement
            // returns an array whose slot 0 holds the locals and whose slot 1 holds the chosen
            // constructor signature.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/ListPelangganActivity$5;Landro/sidretail/modulpenjualan/ListPelangganActivity;Landroid/widget/AdapterView$AdapterContextMenuInfo;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] {
                null, listpelangganactivity, adaptercontextmenuinfo, new Object[0]
            });
            Object[] locals = (Object[]) args[0];
            checkSuperConstructor(args);
            // The null placeholder is swapped for the finished instance, so init$body can work on
            // it.
            locals[0] = this;
            change._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/ListPelangganActivity$5;Landro/sidretail/modulpenjualan/ListPelangganActivity;Landroid/widget/AdapterView$AdapterContextMenuInfo;[Ljava/lang/Object;)V", locals);
        }
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] {
                this, dialoginterface, Integer.valueOf(i)
            });
        } else
        {
            String respon = null;
            try
            {
                // SetKoneksiActivity.konekvia must be non-null here, since equals is called on it.
                // Any value other than "local" takes the TCP branch.
                if (SetKoneksiActivity.konekvia.equals("local"))
                {
                    // kode is turned into an array on each click and indexed by cmi.position, so
                    // the list must still be in the order the rows were shown. Each value goes
                    // through the one-argument URLEncoder.encode, which uses the platform default
                    // charset.
                    String url = "hapus_pelanggan.php?kode=" + URLEncoder.encode((String)activity.kode.toArray()[cmi.position]) + "&operator=" + URLEncoder.encode(SetKoneksiActivity.operator) + "&password=" + URLEncoder.encode(SetKoneksiActivity.password);
                    respon = ClientToServer.eksekusiHttpGet(url);
                    // Trimming drops surrounding whitespace from the server reply, so it can be
                    // compared exactly with "HAPUS SELESAI".
                    respon = respon.trim();
                } else
                {
                    KoneksiTcp koneksitcp = new KoneksiTcp();
                    // The command is sent only when the connection is both connected and verified.
                    if (koneksitcp.connected && koneksitcp.verified)
                    {
                        // The command is a fixed "#"-separated layout carrying the operator and
                        // the target user, followed by a DELETE whose code value passes through
                        // escapeSql.
                        String perintah = "sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#" + "delete from pelanggan where kode='" + escapeSql((String)activity.kode.toArray()[cmi.position]) + "'";
                        respon = koneksitcp.sendMessage(perintah, "DELETE_OK");
                        if (respon.equals("DELETE_OK"))
                        {
                            // The TCP success reply is rewritten to the same text the HTTP path
                            // returns, so the check after the try treats both paths alike.
                            respon = "HAPUS SELESAI";
                        }
                        koneksitcp.close();
                    } else
                    {
                        activity.keluarkanpesan("Error", "Koneksi gagal atau belum register");
                        koneksitcp.close();
                        // Returning here skips the result handling, so only the connection error
                        // is shown.
                        return;
                    }
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                // The exception message becomes the response, so the error dialog below shows it.
                respon = exception.getMessage();
            }
            try
            {
                // If respon is null, trim throws and the catch shows the same error dialog with a
                // null message.
                if (respon.trim().equals("HAPUS SELESAI"))
                {
                    Toast.makeText(activity.getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
                    // Calling onCreate(null) again rebuilds the screen, so the deleted customer
                    // drops out of the list.
                    activity.onCreate(null);
                } else
                {
                    activity.keluarkanpesan("Pesan Error", respon);
                }
            }
            catch (Exception exception)
            {
                activity.keluarkanpesan("Pesan Error", respon);
            }
        }
    }

    // Doubles single quotes so the value stays inside the SQL string literal.
    private static String escapeSql(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    // Rejects constructor ids that Instant Run cannot redirect to.
    private static void checkSuperConstructor(Object[] args)
    {
        try
        {
            String signature = (String)args[1];
            // Only two signature hashes are accepted. Any other hash means the replacement picked
            // a constructor this class cannot call.
            switch (signature.hashCode())
            {
            case -1968665286:
            case -432942734:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] {
                    signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$5"
                }));
            }
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    // Lets Instant Run patches reach the Object methods of this listener.
    public static Object access$super(ListPelangganActivityClosure5 target, String methodName, Object... args)
    {
        try
        {
            Object result;
            // Each case hash stands for one Object method signature and calls the matching super$
            // helper.
            switch (methodName.hashCode())
            {
            case -2128160755:
                result = target.super$toString();
                break;
            case -1554832987:
                target.super$finalize();
                result = null;
                break;
            case -1021472056:
                // The timeout arrives boxed, so it is read through Number and accepts a Long or an
                // Integer.
                target.super$wait(((Number)args[0]).longValue());
                result = null;
                break;
            case 244142972:
                target.super$wait();
                result = null;
                break;
            case 1814730534:
                result = Boolean.valueOf(target.super$equals(args[0]));
                break;
            case 2025021518:
                result = target.super$clone();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] {
                    methodName, Integer.valueOf(methodName.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$5"
                }));
            }
            return result;
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The unchecked cast to T is erased, so a checked throwable leaves unchanged and without
        // wrapping.
        throw (T) thrown;
    }

    private String super$toString()
    {
        return super.toString();
    }

    private void super$finalize() throws Throwable
    {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException
    {
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException
    {
        super.wait();
    }

    private boolean super$equals(Object other)
    {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public static transient volatile IncrementalChange $change;
    public final ListPelangganActivity activity;
    public final AdapterView.AdapterContextMenuInfo cmi;
    public static final long serialVersionUID = 0L;
}
