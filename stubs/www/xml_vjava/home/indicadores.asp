<?xml version="1.0" encoding="UTF-8"?>
<indicadores>
  <colorData>fondo=20,18,67;string=255,255,255;string2=255,204,0;varPos=0,255,0;varNeg=255,0,0</colorData>
  <valblink val01="valor" val02="variacion" val03="nemo"/>
  <header>
    <c nombre="" width="16" align="0" tipo="imagen">tendencia</c>
    <c nombre="Indicador" width="66" align="2" tipo="string">nombre</c>
    <c nombre="Hora" width="40" align="0" tipo="string2">hora</c>
    <c nombre="Fecha" width="70" align="0" tipo="string2">fecha</c>
    <c nombre="Nemo" width="58" align="2" tipo="string2">nemo</c>
    <c nombre="Valor" width="70" align="4" tipo="string">valor</c>
    <c nombre="Var %" width="48" align="4" tipo="color">variacion</c>
  </header>
  <col><tendencia>1</tendencia><nombre>Dolar</nombre><hora>10:30</hora><fecha>16/12/2026</fecha><nemo>DOLAR</nemo><valor>948,20</valor><variacion>0,35</variacion></col>
  <col><tendencia>2</tendencia><nombre>Euro</nombre><hora>10:30</hora><fecha>16/12/2026</fecha><nemo>EURO</nemo><valor>1.023,4512</valor><variacion>-0,1200</variacion></col>
  <col><tendencia>0</tendencia><nombre>UF</nombre><hora>10:00</hora><fecha>16/12/2026</fecha><nemo>UF</nemo><valor>39.512,33</valor><variacion>0,00</variacion></col>
  <col><tendencia>1</tendencia><nombre>IPSA</nombre><hora>10:29</hora><fecha>16/12/2026</fecha><nemo>IPSA</nemo><valor>8.154,70</valor><variacion>1,02</variacion></col>
  <col><tendencia>2</tendencia><nombre>Cobre</nombre><hora>10:25</hora><fecha>16/12/2026</fecha><nemo>COBRE</nemo><valor>4,31</valor><variacion>-0,75</variacion></col>
</indicadores>
