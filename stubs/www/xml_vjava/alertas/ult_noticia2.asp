<?xml version="1.0" encoding="UTF-8"?>
<usuario>
  <acciones><nemotecnico>COPEC</nemotecnico><precio>7.150,00</precio><variacion>0,85</variacion><guardado>S</guardado></acciones>
  <acciones><nemotecnico>SQM-B</nemotecnico><precio>38.900,00</precio><variacion>-1,40</variacion><guardado>S</guardado></acciones>
  <acciones><nemotecnico>FALABELLA</nemotecnico><precio>3.420,50</precio><variacion>0,10</variacion><guardado>N</guardado></acciones>
</usuario>
