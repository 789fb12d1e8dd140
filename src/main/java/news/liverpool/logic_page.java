/*
 * Computes a body mass index from a typed height and weight and shows a weight category, using
 * separate cut-offs for male and female. Radio button clicks set the gender flag, which defaults
 * to male and is read only when the calculate button is pressed. The calculate handler parses both
 * fields, divides height by 100 before squaring it, then either shows a toast for empty or
 * non-numeric input or maps the index to one of four messages.
 */
package news.liverpool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class logic_page extends Activity 
{
	Button bt_about,back,calculate;
	EditText tinggi,berat;
	TextView result;
	RadioButton male, female;
	/**
	 * true means male; it changes only through the radio buttons' click listeners, not by reading
	 * their checked state.
	 */
	private boolean gender;
	private double kalkulasi, t, b;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logic_page);
		gender = true;
		
		bt_about=(Button) findViewById(R.id.about);
		bt_about.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent about = new Intent(logic_page.this,About.class);
				startActivity(about);
			}
		});
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
		result = (TextView)findViewById(R.id.result);
		tinggi = (EditText) findViewById(R.id.tinggi);
		berat = (EditText) findViewById(R.id.berat);
		male = (RadioButton) findViewById(R.id.radioButtonmale);
		male.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				gender = true;
			}
		});
		female = (RadioButton) findViewById(R.id.radioButtonfemale);
		female.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				gender = false;				
			}
		});
		calculate=(Button) findViewById(R.id.bt_calculate);
		calculate.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				try 
				{
					t = Double.parseDouble(tinggi.getText().toString());
					b = Double.parseDouble(berat.getText().toString());
					// Height is divided by 100 before squaring: 170 and 65 give 65 / (1.7 * 1.7) ≈
					// 22.49. A height of 0 gives Infinity, shown as obesity, or NaN when the
					// weight is also 0.
					kalkulasi = b/((t/100)*(t/100));
				}
				catch (NumberFormatException nfe) 
				{
					System.out.println("Could not parse " + nfe);
					kalkulasi = Double.NaN;
				}
				// Empty fields also make parsing fail and set NaN, so this check must come before
				// the NaN test for the empty-field message to appear.
				if ((tinggi.getText().toString().length() == 0) || berat.getText().toString().length() == 0)
				{
					Toast.makeText(logic_page.this, "You must input the field",Toast.LENGTH_SHORT).show();
					result.setText("");
				}
				else if (Double.isNaN(kalkulasi))
				{
					Toast.makeText(logic_page.this, "You must input a number", Toast.LENGTH_SHORT).show();
					result.setText("");
				}
				else
				{
					if (gender == true)
					{
						if(kalkulasi < 18.5)
						{
							result.setText("Your body is underweight");
						}
						else if(kalkulasi >= 18.5 && kalkulasi < 25.0)
						{
							result.setText("Your body weight is normal");
						}
						else if(kalkulasi >= 25.0 && kalkulasi <= 29.0)
						{
							result.setText("Your body is overweight");
						}
						else if(kalkulasi > 29.0)
						{
							result.setText("Your body is obesity");
						}
						else
						{
							result.setText("Your body is normal");
						}
					}
					else
					{
						// Female cut-offs are lower: an index of 23.5 is normal for males but
						// overweight here.
						if(kalkulasi < 17.0)
						{
							result.setText("Your body is underweight");
						}
						else if(kalkulasi >= 17.0 && kalkulasi < 23.0)
						{
							result.setText("Your body weight is normal");
						}
						else if(kalkulasi >= 23.0 && kalkulasi <= 27.0)
						{
							result.setText("Your body is overweight");
						}
						else if(kalkulasi > 27.0)
						{
							result.setText("Your body is obesity");
						}
						else
						{
							result.setText("Your body is normal");
						}	
					}
				}
			}
		});
		
		
	}

}
