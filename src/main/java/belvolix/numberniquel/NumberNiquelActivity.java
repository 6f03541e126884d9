/*
 * Runs a three-digit slot game with looping background music and a banner ad. Each press of the
 * start button draws three random digits. Matching digits add prize points, and every time the
 * prize reaches 100 it becomes one achievement, resets, and opens a dialog. The player field holds
 * the single current MediaPlayer: musicaDeFundo replaces it, and onDestroy releases it.
 */
package belvolix.numberniquel;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import belvolix.numbernik.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class NumberNiquelActivity extends AppCompatActivity {

    private Button start;

    private TextView primeiro_numero;

    private TextView segundo_numero;

    private TextView terceiro_numero;

    private AlertDialog alerta;

    private TextView txt_premio;

    private TextView txt_conquista;

    int premio = 0;

    int conquista = 0;

    /**
     * Starts as an empty player so the first musicaDeFundo call has an instance to stop before
     * replacing it.
     */
    MediaPlayer player = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_niquel);

        musicaDeFundo();

        botaoStart();

        AdView mAdView = findViewById(R.id.bunner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player musicaDeFundo created last.
        player.release();
    }

    public void botaoStart(){
        txt_premio = findViewById(R.id.txt_premio);
        txt_conquista = findViewById(R.id.txt_conquista);

        primeiro_numero = (TextView) findViewById(R.id.primeiro_numero);
        segundo_numero = (TextView) findViewById(R.id.segundo_numero);
        terceiro_numero = (TextView) findViewById(R.id.terceiro_numero);

        start = (Button) findViewById(R.id.start);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String txt_primreiro_numero = "";
                String txt_segundo_numero = "";
                String txt_terceiro_numero = "";
                Random random = new Random();

                // Each loop overwrites the text ten times within one click, so only the final
                // digit of each loop is shown and compared.
                for (int i =0; i<10; i++){
                    txt_primreiro_numero = Integer.toString(random.nextInt(10));
                    primeiro_numero.setText(txt_primreiro_numero);
                }
                for (int i =0; i<10; i++){
                    txt_segundo_numero = Integer.toString(random.nextInt(10));
                    segundo_numero.setText(txt_segundo_numero);
                }
                for (int i =0; i<10; i++){
                    txt_terceiro_numero = Integer.toString(random.nextInt(10));
                    terceiro_numero.setText(txt_terceiro_numero);
                }

                // All three digits equal, e.g. "7","7","7", adds 3 points.
                if (txt_primreiro_numero.equals(txt_segundo_numero) && txt_primreiro_numero.equals(txt_terceiro_numero)){

                    premio = premio + 3;
                    txt_premio.setText("Prêmio: "+premio);

                }else if (txt_primreiro_numero.equals(txt_segundo_numero) || txt_segundo_numero.equals(txt_terceiro_numero) ){

                    premio = premio + 2;
                    txt_premio.setText("Prêmio: "+premio);

                }
                // Points grow by 2 or 3, so the total can pass 100, e.g. 99+3=102. The reset to 0
                // discards that excess.
                if (premio >= 100 ){

                    conquista = conquista + 1;
                    txt_conquista.setText("Conquista * "+conquista);

                    premio = 0;
                    txt_premio.setText("Prêmio: "+premio);

                    mostrarConquista();
                }

            }
        });
    }
    /**
     * Shows a congratulations dialog built from a custom layout. Its button shows a short toast
     * and closes the dialog through the alerta field, which is assigned before show().
     */
    public void mostrarConquista(){
        View view = getLayoutInflater().inflate(R.layout.layout_conquista_jogo, null);

        View btn = view.findViewById(R.id.bt);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(NumberNiquelActivity.this,"Boa sorte!",Toast.LENGTH_SHORT).show();
                alerta.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Parabéns!");
        builder.setView(view);
        alerta =builder.create();
        alerta.show();

        // Restarts the background track from the beginning with a new player.
        musicaDeFundo();

    }

    public void musicaDeFundo(){

        // Stops the current player before the field is pointed at a new one, so two tracks never
        // play together.
        player.stop();

        player = MediaPlayer.create(this,R.raw.peyruispalmbeachvlog);
        player.start();
        // Looping set after start() still takes effect, so the track repeats until the next
        // replacement or release.
        player.setLooping(true);

    }
}
